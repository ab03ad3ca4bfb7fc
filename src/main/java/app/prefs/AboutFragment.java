package app.prefs;

import android.app.Fragment;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;

/**
 * Ends an update check: an error in the check and a failed check are logged and told to the user.
 */
public class AboutFragment extends Fragment {

    void handleError(Throwable error) {
        ErrorLogger.log(error);
        ToastUtils.show(MyApp.getResString(R.string.update_failed));
    }

    void handleFailure(Throwable failure) {
        ErrorLogger.log(failure);
        ToastUtils.show(MyApp.getResString(R.string.update_failed));
    }
}
