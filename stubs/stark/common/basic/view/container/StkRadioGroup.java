// Stand-in for the unavailable stark.common.basic library (not served by any registry): a small working replacement with only the members this project calls.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RadioGroup;

public class StkRadioGroup extends RadioGroup {
    public StkRadioGroup(Context context) {
        super(context);
    }

    public StkRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
