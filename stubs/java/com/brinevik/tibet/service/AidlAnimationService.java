// STAND-IN for the host app's animation service, which is not to be had (see README).
package com.brinevik.tibet.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.brinevik.pluginInterface.AnimationContentCatalogueEntity;
import com.brinevik.pluginInterface.AnimationContentEntity;
import com.brinevik.pluginInterface.OpusEntity;
import com.brinevik.pluginInterface.QualityEntity;
import com.brinevik.pluginInterface.ResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the host app's animation service, which starts this player and is not to be had
 * here. Its binder answers the 16 transactions of pluginInterface.AidlAnimationProxy as the host's
 * side would, from a small in-memory catalogue: channel 1, one work of 12 episodes, and 3
 * recommended works whose images lie under the setting host.imageBase. Play URLs lie under
 * host.videoBase. Every call is recorded in order (calls()). canPlay, the host clearing an
 * episode for play, is 0 unless a test calls setCanPlay.
 */
public class AidlAnimationService extends Service {

	static final String DESCRIPTOR = "com.brinevik.pluginInterface.IAidlAnimation";
	public static final int CHANNEL_ID = 1;
	public static final String OPUS_ID = "xz001";
	public static final String OPUS_NAME = "雪域童话";
	public static final int EPISODES = 12;

	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private int canPlay = 0;
	private int isFlower = 0, isEgg = 0, isClt = 0;

	public static String contentId(int index) {
		return String.format("c%02d", index);
	}

	static boolean hasQuality(int index, int quality) {
		return quality == 2 ? index % 3 != 0 : quality == 0 || quality == 1;
	}

	public static String qualityList(int index) {
		String list = "";
		for (int q = 0; q <= 2; q++) {
			if (hasQuality(index, q)) list += q;
		}
		return list;
	}

	public static String playUrl(int index, int quality) {
		return System.getProperty("host.videoBase", "http://127.0.0.1:8080/videos/") + contentId(index) + "_" + quality
				+ ".mp4";
	}

	static int indexOf(String contentId) {
		for (int i = 1; i <= EPISODES; i++) {
			if (contentId(i).equals(contentId)) return i;
		}
		return -1;
	}

	/** The works the host recommends. */
	public static List<OpusEntity> recommends() {
		String base = System.getProperty("host.imageBase", "http://127.0.0.1:8080/images/");
		return Arrays.asList(new OpusEntity(CHANNEL_ID, "xz002", "天路", base + "xz002.png"),
				new OpusEntity(CHANNEL_ID, "xz003", "格萨尔王", base + "xz003.png"),
				new OpusEntity(CHANNEL_ID, "xz004", "布达拉宫的故事", base + "xz004.png"));
	}

	/** The host clearing episodes for play; only a test's own call sets it. */
	public void setCanPlay(boolean cleared) {
		canPlay = cleared ? 1 : 0;
	}

	/** Every call the player made, in order, as name(arguments). */
	public List<String> calls() {
		synchronized (calls) {
			return new ArrayList<String>(calls);
		}
	}

	/**
	 * The extras the host sends when it starts the player on an episode, viewed online from the
	 * episode list at standard quality.
	 */
	public static Bundle playerExtras(int index) {
		Bundle b = new Bundle();
		b.putString("url", playUrl(index, 1));
		b.putBoolean("isOnline", true);
		b.putBoolean("isAnonymous", false);
		b.putBoolean("isRemember", true);
		b.putString("networkMode", "cmnet");
		b.putString("nextContentId", index < EPISODES ? contentId(index + 1) : "");
		b.putString("nextContentQualityList", index < EPISODES ? qualityList(index + 1) : "");
		b.putInt("count", EPISODES);
		b.putInt("sumCount", EPISODES);
		b.putString("contentName", "第" + index + "集");
		b.putInt("channelId", CHANNEL_ID);
		b.putString("opusId", OPUS_ID);
		b.putString("opusName", OPUS_NAME);
		b.putString("opusUrl", "http://127.0.0.1:8080/opus/" + OPUS_ID);
		b.putString("opusLocalUrl", "/sdcard/tibet/" + OPUS_ID + ".png");
		b.putString("opusWapUrl", "http://127.0.0.1:8080/wap/" + OPUS_ID);
		b.putString("contentId", contentId(index));
		b.putInt("quality", 1);
		b.putString("qualityList", qualityList(index));
		b.putInt("viewMode", 1);
		b.putInt("indexId", index);
		b.putInt("hasMultipleQuality", qualityList(index).length() > 1 ? 1 : 0);
		return b;
	}

	private void record(String name, Object... args) {
		calls.add(name + Arrays.toString(args));
	}

	private AnimationContentEntity content(String contentId, int quality, int viewMode) {
		AnimationContentEntity e = new AnimationContentEntity();
		int index = indexOf(contentId);
		if (index < 0) {
			e.setStatus(0);
			return e;
		}
		e.setStatus(1);
		e.setCanPlay(canPlay);
		e.setContentId(contentId);
		e.setContentName("第" + index + "集");
		e.setNextContentId(index < EPISODES ? contentId(index + 1) : "");
		e.setContent(index < EPISODES ? qualityList(index + 1) : "");
		e.setPlayUrl(hasQuality(index, quality) ? playUrl(index, quality) : "");
		e.setQuality(quality);
		e.setViewMode(viewMode);
		e.setIndexId(index);
		e.setHasMultipleQuality(qualityList(index).length() > 1 ? 1 : 0);
		e.setIsFlower(isFlower);
		e.setIsEgg(isEgg);
		e.setIsClt(isClt);
		return e;
	}

	private static void writeEntity(Parcel reply, Parcelable entity) {
		reply.writeNoException();
		if (entity == null) {
			reply.writeInt(0);
		} else {
			reply.writeInt(1);
			entity.writeToParcel(reply, 0);
		}
	}

	private final Binder binder = new Binder() {
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
			case 1: {
				int channelId = data.readInt();
				String opusId = data.readString();
				int page = data.readInt(), pageSize = data.readInt();
				record("queryListPage", channelId, opusId, page, pageSize);
				List<AnimationContentCatalogueEntity> list = new ArrayList<AnimationContentCatalogueEntity>();
				for (int i = (page - 1) * pageSize + 1; i <= Math.min(page * pageSize, EPISODES); i++) {
					list.add(new AnimationContentCatalogueEntity(contentId(i), "第" + i + "集", i, hasQuality(i, 0),
							hasQuality(i, 1), hasQuality(i, 2)));
				}
				reply.writeNoException();
				reply.writeTypedList(list);
				return true;
			}
			case 2: {
				int channelId = data.readInt();
				String opusId = data.readString(), contentId = data.readString();
				int quality = data.readInt();
				record("queryQuality", channelId, opusId, contentId, quality);
				int index = indexOf(contentId);
				writeEntity(reply, index > 0 && hasQuality(index, quality)
						? new QualityEntity(playUrl(index, quality), quality) : null);
				return true;
			}
			case 3: {
				int channelId = data.readInt();
				String opusId = data.readString(), contentId = data.readString();
				int quality = data.readInt(), viewMode = data.readInt();
				record("queryAnimationContent", channelId, opusId, contentId, quality, viewMode);
				writeEntity(reply, content(contentId, quality, viewMode));
				return true;
			}
			case 4:
				record("sendAnimationState", data.readInt() != 0, data.readInt(), data.readInt(), data.readString(),
						data.readString(), data.readString(), data.readInt());
				reply.writeNoException();
				return true;
			case 5:
				record("queryResultByName", data.readString(), data.readInt());
				isFlower = 1;
				writeEntity(reply, new ResultEntity(1, "送花成功"));
				return true;
			case 6:
				record("fetchResult", data.readString(), data.readInt());
				isEgg = 1;
				writeEntity(reply, new ResultEntity(1, "扔鸡蛋成功"));
				return true;
			case 7:
				record("updateStateDetail", data.readInt(), data.readString(), data.readString(), data.readString(),
						data.readString(), data.readInt() != 0, data.readInt());
				reply.writeNoException();
				reply.writeInt(1);
				return true;
			case 8:
				record("updateFlag", data.readInt(), data.readString(), data.readString(), data.readInt() != 0,
						data.readInt());
				reply.writeNoException();
				reply.writeInt(1);
				return true;
			case 9:
				record("loadResult", data.readString(), data.readInt());
				isClt = 1;
				writeEntity(reply, new ResultEntity(1, "收藏成功"));
				return true;
			case 10:
				record("queryResultDetail", data.readInt(), data.readString(), data.readString(), data.readString(),
						data.readString(), data.readInt());
				writeEntity(reply, new ResultEntity(1, "打点成功"));
				return true;
			case 11:
				record("checkState", data.readInt(), data.readString(), data.readString(), data.readString(),
						data.readInt());
				reply.writeNoException();
				reply.writeInt(1);
				return true;
			case 12:
				record("queryResult", data.readInt(), data.readString(), data.readString());
				writeEntity(reply, new ResultEntity(1, "评论发表成功"));
				return true;
			case 13:
				record("sendDetailedCommand", data.readInt(), data.readString(), data.readString(), data.readString(),
						data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(),
						data.readInt());
				reply.writeNoException();
				return true;
			case 14:
				record("queryList", data.readInt());
				reply.writeNoException();
				reply.writeTypedList(recommends());
				return true;
			case 15:
				record("notifyEvent", data.readInt(), data.readString(), data.readString());
				reply.writeNoException();
				return true;
			case 16:
				record("sendCommand", data.readInt(), data.readString(), data.readString(), data.readString(),
						data.readString());
				reply.writeNoException();
				return true;
			default:
				return false;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
