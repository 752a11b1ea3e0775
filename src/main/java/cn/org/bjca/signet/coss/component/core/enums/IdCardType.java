package cn.org.bjca.signet.coss.component.core.enums;

/**
 *
 * @ClassName: IdCardType
 * @Description: 证件类型
 *
 */
public enum IdCardType {

    /**
     * The constants carry no fields, so any code string must equal name() exactly.
     */
    HK, //港澳通行证
    HZ, //回乡证
    JG, //军官证
    JI, //军人身份证
    JL, //警官证
    SB, //士兵证
    SF, //身份证
    SG, //时光护照
    WZ, //外籍护照
    XJ, //临时身份证
    GA  //港澳台同胞身份证(包含港台居住证)
}
