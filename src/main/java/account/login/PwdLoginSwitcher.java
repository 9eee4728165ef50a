/*
 * Shows one password-login fragment at a time inside the fl_content_layout container. The
 * constructor picks a region, from the RegionFlags override when regionOverridden is set and
 * otherwise from the app distribution. For that region it reuses the fragments the FragmentManager
 * already holds under their tags, or adds new ones, and hides them all in a single transaction.
 * Fields for the other region stay null. switchFragment maps two flags to one of these fields, and
 * showFragment swaps it in, keeping currentFragment as the single shared record of what is
 * visible.
 */
package account.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnemex.common.business.api.AppConfig;
import com.dratalor.account.main.R;

import account.fragment.LessPwdLoginFragment;
import account.fragment.LoginPwdFragment;
import account.fragment.LoginPwdFragment2;

import app.util.RegionFlags;

public final class PwdLoginSwitcher {

    public final FragmentManager fragmentManager;
    public Fragment currentFragment;
    public Fragment pwdFragment;
    public Fragment pwdCnFragment;
    public Fragment pwdLessCnFragment;

    public PwdLoginSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The override flag takes priority over the distribution, so setting regionOverridden
        // decides the branch whatever the build reports.
        boolean isMainland = RegionFlags.regionOverridden ? RegionFlags.mainlandOverride :
                AppConfig.distribution().isMainland();
        if (isMainland) {
            // Looking the fragment up by tag reuses an instance the FragmentManager restored after
            // recreation, instead of adding a second copy to the container.
            pwdLessCnFragment = fragmentManager.findFragmentByTag("PwdLessCnFragment");
            if (pwdLessCnFragment == null) {
                pwdLessCnFragment = new LessPwdLoginFragment();
                ft.add(R.id.fl_content_layout, pwdLessCnFragment, "PwdLessCnFragment");
            }
            pwdCnFragment = fragmentManager.findFragmentByTag("PwdCNFragment");
            if (pwdCnFragment == null) {
                pwdCnFragment = new LoginPwdFragment2();
                ft.add(R.id.fl_content_layout, pwdCnFragment, "PwdCNFragment");
            }
            // Every fragment starts hidden, so nothing is visible until the first showFragment
            // call.
            ft.hide(pwdLessCnFragment).hide(pwdCnFragment)
                    .commitAllowingStateLoss();
        } else {
            pwdFragment = fragmentManager.findFragmentByTag("PwdFragment");
            if (pwdFragment == null) {
                pwdFragment = new LoginPwdFragment();
                ft.add(R.id.fl_content_layout, pwdFragment, "PwdFragment");
            }
            ft.hide(pwdFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * When pwdMode is true, codeMode chooses pwdCnFragment if true and pwdLessCnFragment if false;
     * when pwdMode is false, pwdFragment is shown.
     */
    public final void switchFragment(boolean pwdMode, boolean codeMode) {
        if (pwdMode) {
            if (codeMode) {
                showFragment(pwdCnFragment);
            } else {
                showFragment(pwdLessCnFragment);
            }
        } else {
            showFragment(pwdFragment);
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // On the first call currentFragment is null, so there is nothing to hide and only the
        // chosen fragment is shown.
        if (currentFragment != null) {
            ft.hide(currentFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            ft.show(fragment)
                    .commitAllowingStateLoss();
        }

        // Recorded after the commit, so the next call knows which fragment to hide.
        currentFragment = fragment;
    }

}
