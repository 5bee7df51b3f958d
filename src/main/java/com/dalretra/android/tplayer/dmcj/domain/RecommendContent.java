/*
 * Plain holder for a recommended work: its channel id, work id, name and URL, each with a getter
 * and setter that store values without checks.
 */
package com.dalretra.android.tplayer.dmcj.domain;

public class RecommendContent {

	/**
	 * Primitive, so it reads 0 until set, while the String fields read null.
	 */
	private int channelId;
	// 作品id
	private String opusId;
	private String opusName;
	private String opusUrl;
	

	public int getChannelId() {
		return channelId;
	}

	public String getOpusId() {
		return opusId;
	}

	public String getOpusName() {
		return opusName;
	}

	public String getOpusUrl() {
		return opusUrl;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setOpusId(String opusId) {
		this.opusId = opusId;
	}

	public void setOpusName(String opusName) {
		this.opusName = opusName;
	}

	public void setOpusUrl(String opusUrl) {
		this.opusUrl = opusUrl;
	}

}
