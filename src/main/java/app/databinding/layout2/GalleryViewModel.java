/*
 * Holds six fixed text size entries, built once in the constructor, and the index of the chosen
 * entry; only setSelectedIndex changes that index.
 */
package app.databinding.layout2;

import app.item.ui.TextItem;
import app.util.codec.StringDecryptKt;

import com.app.viewmodel.BaseViewModel;

import com.u.boh.StringDecoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GalleryViewModel extends BaseViewModel {
    /**
     * The entries are ordered largest first, so the index and the TextItem's first number run
     * opposite: index 0 is 28f with 5, and index 5 is 14f with 0.
     */
    private final List<TextItem> sizes;
    private int selectedIndex;

    public GalleryViewModel() {
        // Selectable sizes, largest first
        List<TextItem> textItems = CollectionsKt.mutableListOf(
                new TextItem(5, 28.0F, StringDecoder.decryptString(new byte[]{}, 198)),
                new TextItem(4, 24.0F, StringDecoder.decryptString(new byte[]{}, 156)),
                new TextItem(3, 20.0F, StringDecryptKt.decryptString(new byte[]{}, 121)),
                new TextItem(2, 18.0F, StringDecryptKt.decryptString(new byte[]{}, 199)),
                new TextItem(1, 16.0F, StringDecoder.decryptString(new byte[]{}, 130)),
                new TextItem(0, 14.0F, StringDecryptKt.decryptString(new byte[]{}, 249))
        );
        this.sizes = textItems;
        // The choice starts at index 1, the 24f entry numbered 4.
        this.selectedIndex = 1;
    }

    public final List<TextItem> getSizes() {
        return this.sizes;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        // The index is stored without any check against the list's six entries.
        this.selectedIndex = selectedIndex;
    }
}
