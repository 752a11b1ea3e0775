/*
 * Adds a list of EnterpriseSeal items and a name string to MsspResponseBase. Both stay null until
 * set, and getEnterpriseSeal returns the stored list itself.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseSeal;

import java.util.List;

/**
 * 企业印章响应
 */
public class EnterPriseSealResponse extends MsspResponseBase{


	//印章列表
    private List<EnterpriseSeal> enterpriseSeal;
    private String name;
    
	public List<EnterpriseSeal> getEnterpriseSeal() {
		return enterpriseSeal;
	}
	public String getName() {
		return name;
	}
	public void setEnterpriseSeal(List<EnterpriseSeal> enterpriseSeal) {
		this.enterpriseSeal = enterpriseSeal;
	}
	public void setName(String name) {
		this.name = name;
	}
    
   
}
