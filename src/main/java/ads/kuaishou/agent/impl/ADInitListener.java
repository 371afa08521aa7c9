package ads.kuaishou.agent.impl;

/** KuaishouAdapter's native template agent: its ads come from the SDK's native load, as the native agent's do. */
public class ADInitListener extends GalleryViewModel {
}
