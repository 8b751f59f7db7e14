/*
 * Receives a NodeItem and, if it is non-null, writes its alias to the main screen's info text and
 * loads the matching flag drawable. A null argument leaves the screen as it was, and Unit is
 * returned either way.
 */
package lambdas;

import com.lordalio.man.MainActivity;
import com.lordalio.man.bean.NodeItem;

import java.util.Locale;

import databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the selected server's name and flag on the main screen.
 */
public final class ActivityFunction extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public ActivityFunction(int kind, MainActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        NodeItem node = (NodeItem) obj;
        if (node != null) {
            MainBinding binding = activity.getBinding();
            binding.getInfoText().setText(node.getMAlias());
            // Locale.ROOT keeps the lowercasing independent of the device language, so "GB" always
            // becomes bee_gb.
            binding.getBeeImage().loadImageByName("bee_" + node.getMNationCode().toLowerCase(Locale.ROOT), "drawable");
        }
        return Unit.INSTANCE;
    }
}
