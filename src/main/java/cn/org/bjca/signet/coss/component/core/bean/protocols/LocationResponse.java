/*
 * Describes a stored electronic contract on top of MsspResponseBase: storage location, document
 * status, a base64 image, file name and description, cloud contract id, signing algorithm,
 * creation and last-operation times, a PDF view address, and the agent's image and name. Every
 * field is a plain value with a getter and setter, and there are no checks across fields.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class LocationResponse extends MsspResponseBase {
	// 存证地址
	private String location;
	// 电子合同文档状态（0:草稿 1:签约中 2:完成）
	private String docuStatus;
	// image（base64）
	private String image;
	// 文件名
	private String fileName;
	// 云合同ID
	private String id;
	// 描述信息
	private String fileDesc;
	// 签约算法
	private String signAlgo;
	// 电子合同创建时间
	private long createDate;
	// 电子合同最后操作时间
	private long lastDate;
	// 云合同PDF地址
	private String viewURL;
	// 代理人头像
	private String agentImg;
	// 代理人名称
	private String agentName;

	public String getAgentImg() {
		return agentImg;
	}

	public String getAgentName() {
		return agentName;
	}

	/**
	 * createDate is a primitive long, so an unset date reads as 0; its unit is not fixed here, and
	 * lastDate behaves the same way.
	 */
	public long getCreateDate() {
		return createDate;
	}

	/**
	 * docuStatus is a String, so the codes 0, 1 and 2 listed at its declaration must be compared
	 * as the strings "0", "1" and "2", not as numbers.
	 */
	public String getDocuStatus() {
		return docuStatus;
	}

	public String getFileDesc() {
		return fileDesc;
	}

	public String getFileName() {
		return fileName;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public long getLastDate() {
		return lastDate;
	}

	public String getLocation() {
		return location;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public String getViewURL() {
		return viewURL;
	}

	public void setAgentImg(String agentImg) {
		this.agentImg = agentImg;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setDocuStatus(String docuStatus) {
		this.docuStatus = docuStatus;
	}

	public void setFileDesc(String fileDesc) {
		this.fileDesc = fileDesc;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLastDate(long lastDate) {
		this.lastDate = lastDate;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}
}
