/*
 * Pairs an enterprise name with a list of EnterpriseSeal entries, on top of SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseSeal;

import java.util.List;

public class EnterpriseSealBaseInfo extends SignetBaseResult {

	private String enterpriseName;
	/**
	 * Stored by reference and null until setList is called, so readers must handle null as well as
	 * an empty list.
	 */
	private List<EnterpriseSeal> list;

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public List<EnterpriseSeal> getList() {
		return list;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setList(List<EnterpriseSeal> list) {
		this.list = list;
	}

}
