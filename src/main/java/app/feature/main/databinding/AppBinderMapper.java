package app.feature.main.databinding;

import app.feature.delay.ui.DelayBinderMapper;
import app.core.service.ui.ServiceUiBinderMapper;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.adapter.AdapterBinderMapper;

public class AppBinderMapper extends DataBinderMapper {

    // Maps layout ids to internal ids; empty, so no layout of this module binds here.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public AppBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        if (layoutIdLookup.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 93));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        if (layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 73));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public String convertBrIdToString(int localId) {
        String tmpVal = BrIds.namesByBrId.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(44);
        result.add(new DataBinderMapperImpl());
        result.add(new app.base.model.ModelBinderMapper());
        result.add(new app.base.view.ViewBinderMapper());
        result.add(new AdapterBinderMapper());
        result.add(new app.base.dialog.DialogBinderMapper());
        result.add(new app.base.list.ListBinderMapper());
        result.add(new app.base.page.PageBinderMapper());
        result.add(new app.base.image.ImageBinderMapper());
        result.add(new app.base.web.WebBinderMapper());
        result.add(new app.base.toolbar.ToolbarBinderMapper());
        result.add(new app.ui.util2.CommonBinderMapper());
        result.add(new app.shared.ui.SharedBinderMapper());
        result.add(new app.widget.button.ButtonBinderMapper());
        result.add(new app.widget.tab.TabBinderMapper());
        result.add(new app.widget.loading.LoadingBinderMapper());
        result.add(new app.widget.banner.BannerBinderMapper());
        result.add(new app.lib.player.ui.PlayerBinderMapper());
        result.add(new app.lib.input.pad.keys.KeysBinderMapper());
        result.add(new app.lib.input.pad.password.PasswordBinderMapper());
        result.add(new app.lib.input.pad.prompt.PromptBinderMapper());
        result.add(new app.lib.media.ui.gallery.GalleryBinderMapper());
        result.add(new app.feature.splash.ui.SplashBinderMapper());
        result.add(new app.feature.login.LoginBinderMapper());
        result.add(new app.feature.search.SearchBinderMapper());
        result.add(new DelayBinderMapper());
        result.add(new app.feature.profile.ProfileBinderMapper());
        result.add(new app.feature.settings.ui.SettingsBinderMapper());
        result.add(new app.feature.main.api.binding.MainApiBinderMapper());
        result.add(new app.feature.main.home.HomeBinderMapper());
        result.add(new app.feature.history.ui.HistoryBinderMapper());
        result.add(new app.feature.message.ui.MessageBinderMapper());
        result.add(new app.feature.download.ui.DownloadBinderMapper());
        result.add(new app.feature.feedback.FeedbackBinderMapper());
        result.add(new app.feature.about.AboutBinderMapper());
        result.add(new app.feature.member.MemberBinderMapper());
        result.add(new app.feature.guide.ui.GuideBinderMapper());
        result.add(new app.feature.share.ShareBinderMapper());
        result.add(new app.feature.favorite.ui.FavoriteBinderMapper());
        result.add(new app.feature.notice.NoticeBinderMapper());
        result.add(new app.feature.web.WebPageBinderMapper());
        result.add(new app.core.ui.CoreUiBinderMapper());
        result.add(new ServiceUiBinderMapper());
        result.add(new app.core.service.notify.NotifyBinderMapper());
        result.add(new app.core.service.router.RouterBinderMapper());
        return result;
    }

    public static class BrIds {
        public static final SparseArray<String> namesByBrId = new SparseArray<String>(6);

        static {
            namesByBrId.put(0, StringDecoder.decryptString(new byte[]{}, 29));
            namesByBrId.put(1, StringDecoder.decryptString(new byte[]{}, 23));
            namesByBrId.put(2, StringDecryptKt.decryptString(new byte[]{}, 98));
            namesByBrId.put(3, StringDecryptKt.decryptString(new byte[]{}, 23));
            namesByBrId.put(4, StringDecoder.decryptString(new byte[]{}, 151));
            namesByBrId.put(5, StringDecoder.decryptString(new byte[]{}, 105));

        }

        private BrIds() {}
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

        private LayoutIds() {}
    }

}
