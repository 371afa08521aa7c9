/*
 * Builds a one-item stream that emits a player controller's Fragment for the given tab config, or
 * an error stream when a check fails. getFragmentStream runs its checks in a fixed order as soon
 * as it is called, before anyone subscribes. The first check that fails returns Observable.error,
 * and the later checks never run. After the checks, the config passes through the activity's
 * transformer and is turned into a controller, and that controller's fragment is emitted.
 */
package app.databinding.fragment

import androidx.fragment.app.Fragment
import app.common.base.resources.strings.StringTable
import app.ui.base.AppContext
import app.ui.base.PresenterActivity
import app.logging.Log2
import app.module.feature.binding.AppConfig
import app.ads.config.SdkConfig
import app.ui.fragment.model.Payload
import app.player.provider.PlayerProvider
import app.player.provider.VideoStateSource
import app.router.Router
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class FragmentProviderImpl(
    private val context: PresenterActivity,
    private val tabConfig: SdkConfig.TabConfig?
) : FragmentStream {

    // Runs the config and environment checks, then resolves the player provider through the router and emits its fragment
    override fun getFragmentStream(): Observable<Fragment> {
        // A null tabConfig is reported as a NullPointerException inside an error stream, not
        // thrown, so callers see it only when they subscribe.
        if (tabConfig == null) {
            Log2.debug(StringDecoder.decryptString(byteArrayOf(), 75))
            return Observable.error(
                NullPointerException(
                    StringTable.errorText()
                )
            )
        }
        // Only a config whose type equals the decoded value gets past this check; the log line
        // adds the mismatched type in brackets.
        if (tabConfig.type != StringDecoder.decryptString(byteArrayOf(), 126)) {
            Log2.debug(StringDecoder.decryptString(byteArrayOf(), 78) + tabConfig.type.toString() + "]"
            )
            return Observable.error(
                IllegalStateException(
                    StringTable.errorText()
                )
            )
        }
        // Each of the three AppConfig checks below writes 4 through its own setter before failing,
        // so only the first check that is true has that side effect.
        if (AppConfig.isActive(AppContext.shared.application)) {
            AppConfig.setCount(4)
            Log2.debug(
                StringDecoder.decryptString(byteArrayOf(), 83) + StringTable.routeTag()
            )
            return Observable.error(
                IllegalStateException(
                    StringTable.errorText()
                )
            )
        }
        if (AppConfig.isEnabled()) {
            AppConfig.setLevel(4)
            Log2.debug(
                StringDecoder.decryptString(byteArrayOf(), 99) + StringTable.adTag()
            )
            return Observable.error(
                IllegalStateException(
                    StringTable.errorText()
                )
            )
        }
        if (AppConfig.isDebug()) {
            AppConfig.setMode(4)
            Log2.debug(
                StringDecoder.decryptString(byteArrayOf(), 181) + StringTable.viewTag()
            )
            return Observable.error(
                IllegalStateException(
                    StringTable.errorText()
                )
            )
        }
        // A navigation result that is null or not a PlayerProvider ends the method with an error
        // stream instead of a cast exception.
        val obj: PlayerProvider =
            Router.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 207)).navigation() as? PlayerProvider
                ?: return Observable.error(
                    IllegalStateException(
                        StringDecoder.decryptString(byteArrayOf(), 240)
                    )
                )
        // The unchecked cast expects the activity's transformer to keep the TabConfig element
        // type; errors from it or from the later maps reach the subscriber as onError.
        return Observable.just<SdkConfig.TabConfig>(tabConfig)
            .compose<SdkConfig.TabConfig>(context.provideProvider<Any>() as ObservableTransformer<SdkConfig.TabConfig, SdkConfig.TabConfig>)
            .map { config: SdkConfig.TabConfig ->
                try {
                    // Payload is built from the config as it leaves the transformer, using its
                    // sdkAppid, sdkCode and promoteId in that order.
                    obj.createController(
                        context, Payload(
                            config.sdkAppid,
                            config.sdkCode,
                            config.promoteId
                        )
                    )
                } catch (e: Throwable) {
                    // Any failure while creating the controller is rethrown as a RuntimeException
                    // with the original as its cause, and map delivers it as onError.
                    throw RuntimeException(StringDecoder.decryptString(byteArrayOf(), 168), e)
                }
            }
            .map { obj: VideoStateSource -> obj.fragment }
    }
}
