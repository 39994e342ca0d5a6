package videoapp.core.app.common;

import android.app.Application;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;
import org.media.core.util.PremiumEvent;
import org.media.core.util.UserStatus;

/** Hears the billing manager's purchase state: once paid, the user is premium and the screens are told. */
public class PurchaseObserver implements Observer<Boolean> {
    public final Application application;

    public PurchaseObserver(Application application) {
        this.application = application;
    }

    @Override
    public void onChanged(Boolean premium) {
        if (Boolean.TRUE.equals(premium) && !UserStatus.isPremium) {
            UserStatus.isPremium = true;
            EventBus.getDefault().post(new PremiumEvent());
        }
    }
}
