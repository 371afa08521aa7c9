/*
 * Subclasses the JPush common service without adding anything, so it keeps the base service's
 * behavior.
 */
package com.module;

import cn.jpush.android.service.JCommonService;

public final class PushService extends JCommonService {
}
