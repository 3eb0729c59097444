package com.ralvovo.aileyun.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享到微信朋友圈: the web page goes to the WeChat timeline instead of a chat.
 */
public class MomentsShareAction extends WeChatShareAction {

  public MomentsShareAction(ShareParams shareParams) {
    super(shareParams);
  }

  @Override
  public boolean execute() {
    sendWebpage(SendMessageToWX.Req.WXSceneTimeline);
    return false;
  }
}
