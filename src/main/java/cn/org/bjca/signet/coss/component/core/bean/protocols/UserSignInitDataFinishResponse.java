package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;

import java.util.List;

/**
 * Mirrors the fields of UserSignInitDataFinishRequest. The list is kept as given, so a null list
 * stays null and an empty one stays empty.
 */
public class UserSignInitDataFinishResponse extends MsspResponseBase {

    private String signDataGroupId;

    private List<SignDataInfos> signDataInfos;

    /**
     * Gets the value of signDataGroupId.
     *
     * @return the value of signDataGroupId
     */
    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    /**
     * Gets the value of signDataInfos.
     *
     * @return the value of signDataInfos
     */
    public List<SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    /**
     * Sets the signDataGroupId.
     *
     * @param signDataGroupId signDataGroupId
     */
    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    /**
     * Sets the signDataInfos.
     *
     * @param signDataInfos signDataInfos
     */
    public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
