/*
 * Deferred user-info update: when run, it finds the plugin for agentType and, if one is
 * registered, branches on resultCode to choose the plugin call and callback.
 */
package app.callback;

public class UpdateUserInfoRunnable implements Runnable {
    public final int agentType;
    public final int resultCode;
    public UpdateUserInfoRunnable(SocialManager paramSocialManager, int paramInt1, int paged) {
        this.agentType = paramInt1;
        this.resultCode = paged;
    }

    @Override
    public void run() {
        ChannelPlugin agent = SocialManager.getInstance().getAgent(agentType);
        if (agent != null) {

            // A code of 0 calls login; any other value, for example 2, is passed to notifyResult
            // along with the paged callback.
            if (resultCode == 0) {
                agent.login(new UpdateUserInfoCallback(this));
            } else {
                agent.notifyResult(new UpdateUserInfoPagedCallback(this), resultCode);
            }
        }

    }
}
