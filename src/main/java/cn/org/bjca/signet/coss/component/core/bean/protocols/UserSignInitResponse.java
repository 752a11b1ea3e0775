/*
 * Holds the fields of a response that sets up a user signing step, on top of whatever
 * MsspResponseBase carries, with one plain getter and setter per field. The nested UiInfo groups
 * the settings for that step, such as a background image and its name, and is reached through
 * getUiInfo and setUiInfo. Nothing is checked or computed here: each setter stores its argument as
 * given, null included, and each getter returns the stored reference.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;

import java.util.List;

public class UserSignInitResponse extends MsspResponseBase {
	private String algoPolicy;
	private String dataType;
	private String memo;
	private String operateType;
	private String senderName;
	private String signDataGroupId;
	/**
	 * The list is kept by reference, not copied, so changes a caller makes to it after
	 * setSignDataInfos, or to the list returned by getSignDataInfos, show up in this object.
	 */
	private List<SignDataInfos> signDataInfos;
	/** 签名证书类型 **/
	private String signType;
	/** 签名环节的一些设定，如签名背景图片 **/
	private UiInfo uiInfo;

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public String getDataType() {
		return dataType;
	}

	public String getMemo() {
		return memo;
	}

	public String getOperateType() {
		return operateType;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public String getSignType() {
		return signType;
	}

	public UiInfo getUiInfo() {
		return uiInfo;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * UiInfo is an inner, non-static class, so a value for this setter has to be created against
	 * an enclosing instance, for example response.new UiInfo(), and it keeps a hidden reference to
	 * that enclosing response.
	 */
	public void setUiInfo(UiInfo uiInfo) {
		this.uiInfo = uiInfo;
	}

	/** 签名环节的一些设定，如签名背景图片 **/
	public class UiInfo {
		/**
		 * Every UiInfo field is a plain string; createDate and lastDate are kept as text and never
		 * parsed into dates, so their format is whatever the sender supplied.
		 */
		private String agentImg;
		private String agentName;
		private String appId;
		private String createDate;
		/** 签名背景图片 **/
		private String image;
		/** 签名背景图片名称 **/
		private String imageName;
		private String lastDate;
		/** ui设定类型 **/
		private String uiType;

		public String getAgentImg() {
			return agentImg;
		}

		public String getAgentName() {
			return agentName;
		}

		public String getAppId() {
			return appId;
		}

		public String getCreateDate() {
			return createDate;
		}

		public String getImage() {
			return image;
		}

		public String getImageName() {
			return imageName;
		}

		public String getLastDate() {
			return lastDate;
		}

		public String getUiType() {
			return uiType;
		}

		public void setAgentImg(String agentImg) {
			this.agentImg = agentImg;
		}

		public void setAgentName(String agentName) {
			this.agentName = agentName;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setLastDate(String lastDate) {
			this.lastDate = lastDate;
		}

		public void setUiType(String uiType) {
			this.uiType = uiType;
		}

	}

}
