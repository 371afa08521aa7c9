/*
 * Shows a list of native ads in a grid: getCount gives the list size, or 0 for a null list, and
 * getView builds a centred TextView with the ad's title and registers it with that ad through
 * registerView.
 */
package app.jalsavo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;

import java.util.List;

/** The app cards of the recommendation dialog: one titled cell per ad; a tap opens or downloads it. */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<NativeAd> ads;

    public GridAdapter(Context context, List<NativeAd> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads == null ? 0 : ads.size();
    }

    @Override
    public NativeAd getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds and registers a new cell for the ad.
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        NativeAd ad = getItem(position);
        cell.setText(ad.getTittle());
        // The callback's show, error and click handlers do nothing here.
        ad.registerView(cell, new NativeAdLoader.AdEventCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onClick() {
            }
        });
        return cell;
    }
}
