/*
 * Deferred login step: when run, it looks up the plugin for its agent type and, if one is loaded,
 * starts that plugin's execute call with a LoginCallback.
 */
package app.callback;

public class LoginRunnable implements Runnable {

    public final int agentType;
    public LoginRunnable(SocialManager paramSocialManager, int paramInt) {
        this.agentType = paramInt;
    }

    @Override
    public void run() {
        ChannelPlugin agent = SocialManager.getInstance().getAgent(agentType);

        if (agent != null) {
            agent.execute(new LoginCallback(this));
        }

    }
}
