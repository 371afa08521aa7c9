/*
 * Base screen whose onCreate drives subclass setup through four abstract steps in a fixed order,
 * and which caches view lookups by id.
 */
package app.ads.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {

    /**
     * Maps a view id to the view found for it; created lazily on the first findCachedView call.
     */
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses are called in the order initView, initArgs, initListener, initData, so each
        // later step can rely on what earlier steps set up.
        initView();
        initArgs(savedInstanceState);
        initListener();
        initData();
    }

    public abstract void initView();

    /**
     * 带缓存的[findViewById]索引。
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A missing view is stored as null, but this null check means the next call searches
        // again.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * After clearing, later findCachedView calls search the view tree afresh.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public abstract void initListener();

    public abstract void initArgs(Bundle savedInstanceState);

    public abstract void initData();
}
