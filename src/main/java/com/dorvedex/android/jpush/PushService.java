/*
 * Subclasses the JPush common service without adding any behavior.
 */
package com.dorvedex.android.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
