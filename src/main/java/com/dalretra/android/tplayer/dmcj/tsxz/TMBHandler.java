/*
 * Applies the results that worker threads post by message code, on the looper this handler was
 * created on. These cover quality changes, re-fetched URLs, flower, egg, favourite and mark
 * results, episode content and list pages. The result cases read msg.obj as the worker's entity
 * and show a failure message when it is null. On success they write the player's shared fields,
 * such as playUrl, getUrlTime, isFirstBuffer, sessionPage and dataManager flags, before calling
 * play or refreshing views.
 */
package com.dalretra.android.tplayer.dmcj.tsxz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brinevik.pluginInterface.AnimationContentEntity;
import com.brinevik.pluginInterface.QualityEntity;
import com.brinevik.pluginInterface.ResultEntity;
import com.dalretra.android.tplayer.dmcj.adapter.SessionsAdapter;
import com.dalretra.android.tplayer.dmcj.util.DmcjUtil;

class TMBHandler extends Handler {
	final TMBPlayer tmbPlayer;

	TMBHandler(TMBPlayer tmbplayer) {
		super();
		tmbPlayer = tmbplayer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 临时控制条消失
		case TMBPlayer.SHOW_CONTROL_PANEL:
			tmbPlayer.showControlPanel(1);
			break;
		// 调整质量
		case TMBPlayer.CHANGE_QUALITY_THREAD:
			QualityEntity entity3 = (QualityEntity) msg.obj;
			if (entity3 != null) {
				tmbPlayer.playUrl = entity3.getUrl();
				// A playUrl that is null, empty or under 15 characters counts as invalid. playUrl
				// is already overwritten by then, and the return skips the quality update and
				// super.handleMessage.
				Tool.printLog("ChangeQuality url=" + tmbPlayer.playUrl);
				// 若当前视频文件无效，则提示无效，并不播放
				if (tmbPlayer.playUrl == null || tmbPlayer.playUrl.equals("")
						|| tmbPlayer.playUrl.length() < 15) {
					tmbPlayer.setInfo(StringResName.getString("invalid_addr"));
					return;
				}

				// 记录获取播放地址的时间
				tmbPlayer.getUrlTime = System.currentTimeMillis();
				// The load time and first-buffer flag are reset before getPlayUrl and play start
				// the new URL.
				tmbPlayer.isFirstBuffer = true;
				tmbPlayer.getPlayUrl(tmbPlayer.playUrl);
				tmbPlayer.play();

				// arg1 carries the chosen quality: 0, 1 and 2 pick the low, middle and high button
				// image. Any other value is stored but leaves the button as it was.
				int tempQuality = msg.arg1;
				// 设置成当前选择的清晰度
				tmbPlayer.dataManager.setQuality(tempQuality);
				// 保存当前选择的清晰度
				tmbPlayer.rememberQuality = tempQuality;
				if (tempQuality == 0) {
					tmbPlayer.btnQuality
							.setBackgroundResource(R.drawable.btn_qulity_low);
				} else if (tempQuality == 1) {
					tmbPlayer.btnQuality
							.setBackgroundResource(R.drawable.btn_qulity_middle);
				} else if (tempQuality == 2) {
					tmbPlayer.btnQuality
							.setBackgroundResource(R.drawable.btn_qulity_high);
				}

				Tool.printLog("After ChangeQuality quality=" + tempQuality);
			} else {
				tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
			}
			break;

		// 送鲜花结果
		case TMBPlayer.ADD_FLOWER_THREAD:
			// The flower, egg, favourite and mark buttons are re-enabled as soon as their result
			// arrives, success or not.
			tmbPlayer.btnAddFlower.setEnabled(true);
			ResultEntity entity4 = (ResultEntity) msg.obj;
			if (entity4 != null) {
				tmbPlayer.showResultMessage(entity4.getMessage());
				if (entity4.isSuccess()) {
					// A success for either a flower or an egg sets both isEgg and isFlower to 1.
					tmbPlayer.dataManager.setIsEgg(1);
					tmbPlayer.dataManager.setIsFlower(1);
				}
			} else {
				tmbPlayer.showResultMessage(tmbPlayer.getResources().getString(R.string.msg_flower_fail));
			}
			break;

		// 扔鸡蛋结果
		case TMBPlayer.ADD_EGG_THREAD:
			tmbPlayer.btnAddEgg.setEnabled(true);
			ResultEntity entity5 = (ResultEntity) msg.obj;
			if (entity5 != null) {
				tmbPlayer.showResultMessage(entity5.getMessage());
				if (entity5.isSuccess()) {
					tmbPlayer.dataManager.setIsEgg(1);
					tmbPlayer.dataManager.setIsFlower(1);
				}
			} else {
				tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
			}
			break;

		// 收藏
		case TMBPlayer.ADD_FAVORITE_THREAD:
			tmbPlayer.btnFavorite.setEnabled(true);
			ResultEntity entity6 = (ResultEntity) msg.obj;
			if (entity6 != null) {
				tmbPlayer.showResultMessage(entity6.getMessage());
				if (entity6.isSuccess()) {
					tmbPlayer.dataManager.setIsClt(1);
				}
			} else {
				tmbPlayer.showResultMessage(tmbPlayer.getResources().getString(R.string.msg_collect_fail));
			}
			break;

		// 标记
		case TMBPlayer.ADD_MARK_THREAD:
			tmbPlayer.btnMark.setEnabled(true);
			ResultEntity entity7 = (ResultEntity) msg.obj;
			if (entity7 != null) {
				tmbPlayer.showResultMessage(entity7.getMessage());
				if (entity7.isSuccess()) {
					// The elapsed ms since startTimeTemp goes to AddMarkTimeThread only after the
					// host accepted the mark; for example, 65000 if playback began 65 s earlier.
					int playedTotalTemp = (int) (System.currentTimeMillis() - tmbPlayer.startTimeTemp);
					AddMarkTimeThread addMarkTimeThread = new AddMarkTimeThread(tmbPlayer,
							playedTotalTemp);
					addMarkTimeThread.start();
				}
			} else {
				tmbPlayer.showResultMessage(tmbPlayer.getResources().getString(R.string.msg_mark_fail));
			}
			break;

		// default sits mid-switch but runs only for unmatched codes; its break keeps it from
		// falling into SWITCH_BACK_AUTO_PLAY below.
		default:
			break;

		// 开始播放
		case TMBPlayer.SWITCH_BACK_AUTO_PLAY:
			tmbPlayer.play();
			break;

		// 根据条目ID获取动漫的条目信息[条目详情]
		case TMBPlayer.GET_SESSION_CONTENT_THREAD:
			try {
				AnimationContentEntity contentEntity10 = (AnimationContentEntity) msg.obj;
				if (contentEntity10 != null) {
					// Status 1 means the host found the content, and canPlay 1 means it may be
					// played; reInitData then supplies the new playUrl that is checked below.
					if (contentEntity10.getStatus() == 1) {
						if (contentEntity10.getCanPlay() == 1) {
							// 关闭倒计时隐藏控制条的任务
							tmbPlayer.mytask.cancel();
							// 销毁当前的播放器
							tmbPlayer.destroyPlayer();
							// 根据传回的内容初始化UI数据
							tmbPlayer.reInitData(contentEntity10);
							// 播放地址无效则提示并返回
							if (tmbPlayer.playUrl == null
									|| tmbPlayer.playUrl.equals("")
									|| tmbPlayer.playUrl.length() < 15) {
								tmbPlayer.setInfo(StringResName
										.getString("invalid_addr"));
								// The early return skips the setClickable after the try, so the
								// list is re-enabled here too.
								tmbPlayer.lvSessions.setClickable(true);
								return;
							}
							// 记录获取播放地址的时间
							tmbPlayer.getUrlTime = System.currentTimeMillis();
							tmbPlayer.isFirstBuffer = true;

							// 重新初始化界面
							tmbPlayer.reInitUISetting();
							tmbPlayer.getPlayUrl(tmbPlayer.playUrl);
							tmbPlayer.play();
						} else {
							Bundle bundle = msg.getData();
							// The contentId and quality come from the message's Bundle, filled by
							// whoever posted it; missing keys give null and 0.
							String temp = bundle.getString("contentId");
							int tempQuality = bundle.getInt("quality");
							Tool.printLog("canPlay="
									+ contentEntity10.getCanPlay()
									+ " contentId="
									+ temp
									+ " quality="
									+ tempQuality);
							// 退出播放器，重新请求认证
							tmbPlayer.exitPlayer();
							AuthThread authThread = new AuthThread(tmbPlayer, temp,
									tempQuality);
							authThread.start();
						}
					} else {
						tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
					}
				} else {
					tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached after success, failure or a caught exception, so a failed switch does not
			// leave the list unclickable.
			tmbPlayer.lvSessions.setClickable(true);
			break;

		// 重新获取播放地址
		case TMBPlayer.REGET_URL_THREAD:
			QualityEntity entity12 = (QualityEntity) msg.obj;
			if (entity12 != null) {
				// Same validation and restart as a quality change, but the quality and its button
				// are left alone.
				tmbPlayer.playUrl = entity12.getUrl();
				Tool.printLog("ReGetUrl url=" + tmbPlayer.playUrl);

				// 若当前视频文件无效，则提示无效，并不播放
				if (tmbPlayer.playUrl == null || tmbPlayer.playUrl.equals("")
						|| tmbPlayer.playUrl.length() < 15) {
					tmbPlayer.setInfo(StringResName.getString("invalid_addr"));
					return;
				}

				// 记录获取播放地址的时间
				tmbPlayer.getUrlTime = System.currentTimeMillis();
				tmbPlayer.isFirstBuffer = true;
				tmbPlayer.getPlayUrl(tmbPlayer.playUrl);
				tmbPlayer.play();
			} else {
				tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
			}
			break;

		// 获取动漫分类下的条目列表
		case TMBPlayer.GET_SESSION_LIST_THREAD:
			// The adapter is replaced even when the fetched result is null or empty.
			tmbPlayer.sessionsAdapter = new SessionsAdapter(tmbPlayer, tmbPlayer.sessions);
			tmbPlayer.lvSessions.setAdapter(tmbPlayer.sessionsAdapter);

			if (tmbPlayer.sessions != null && tmbPlayer.sessions.size() > 0) {
				tmbPlayer.pageCount = DmcjUtil
						.getPageCount(tmbPlayer.dataManager.getCount(),
								10);
				tmbPlayer.tvPageInfo.setText(tmbPlayer.sessionPage + "/"
						+ tmbPlayer.pageCount + "页");
				Tool.printLog("refreshPageList");
				tmbPlayer.lvPages.setVisibility(View.GONE);
				tmbPlayer.lvSessions.setVisibility(View.VISIBLE);
				// The worker fetched the neighbouring page without moving sessionPage. It steps
				// here only after that page came back non-empty, so a failed fetch keeps the old
				// page number.
				if (msg.arg1 != 0) {
					if (msg.arg1 == 1) {
						tmbPlayer.sessionPage--;
					} else if (msg.arg1 == 2) {
						tmbPlayer.sessionPage++;
					}

				}
				tmbPlayer.refreshPageListInfoBtn();
				// Marks the playing item only when its 1-based indexId falls on the shown page.
				// With pagesize 10, indexId 13 gives 12/10+1 = 2, so the item is marked on page 2.
				if (((tmbPlayer.dataManager.getIndexId()) - 1)
						/ tmbPlayer.pagesize + 1 == tmbPlayer.sessionPage) {
					tmbPlayer.markPlayingItem(tmbPlayer.dataManager.getIndexId());
				}
			} else {
				tmbPlayer.setInfo(tmbPlayer.getResources().getString(R.string.msg_result_fail));
			}
			tmbPlayer.bSessionGetting = false;
			break;
		}
		// Handler's default handleMessage does nothing; every case except the early returns
		// reaches it.
		super.handleMessage(msg);
	}
}
