/*
 * Deferred login step that carries a callback type: when run, it finds the plugin for its agent
 * type and, if one is loaded, calls onActivityCallback with that type and a LoginWithTypeCallback.
 * If no plugin matches, nothing is reported.
 */
package app.callback;

public class LoginWithTypeRunnable implements Runnable {
    public final int agentType;
    public final int callbackType;
    public LoginWithTypeRunnable(SocialManager paramSocialManager, int paramInt1, int paramInt2) {
        this.agentType = paramInt1;
        this.callbackType = paramInt2;
    }

    @Override
    public void run() {
        ChannelPlugin agent = SocialManager.getInstance().getAgent(agentType);
        if (agent != null) {
            agent.onActivityCallback(callbackType, new LoginWithTypeCallback(this));

        }
    }
}
