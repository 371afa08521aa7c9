/*
 * ARouter provider that creates a VideoStateSource from an Android Context and a Payload.
 */
package app.player.provider;

import android.content.Context;

import app.ui.fragment.model.Payload;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlayerProvider extends IProvider {

    VideoStateSource createController(Context context, Payload payload);
}
