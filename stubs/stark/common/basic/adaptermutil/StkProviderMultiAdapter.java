// Stand-in for the unavailable stark.common.basic library (not served by any registry): a small working replacement with only the members this project calls.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Provider adapter whose rows all use the one item type given to the constructor.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int mItemType;

    public StkProviderMultiAdapter(int itemType) {
        super(null);
        mItemType = itemType;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }

    /**
     * The adapter's current rows.
     */
    public List<T> getValidData() {
        return getData();
    }
}
