package app.account.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnemex.common.business.api.AppConfig;
import com.dratalor.account.main.R;

import account.login.LoginFragment;
import account.login.LoginFragment2;
import account.login.PasswordLoginFragment;

import app.util.RegionFlags;

/**
 * Registers the password login fragments in {@code fl_content_layout} and shows
 * one of them at a time.
 */
public final class AccountPwdSwitcher {

    public final FragmentManager fragmentManager;
    /**
     * Only the fields for the region chosen in the constructor are set; the others stay null.
     */
    public Fragment pwdLessCnFragment;
    public Fragment pwdCnFragment;
    public Fragment pwdFragment;
    public Fragment currentFragment;

    /**
     * Registers (but does not yet show) the account fragments matching the current
     * region.
     */
    public AccountPwdSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // With the shell egg's region control on, RegionFlags.isCn decides; otherwise the
        // distribution's mainland flag picks the region.
        boolean isDistributionCn =
                RegionFlags.isEggControl ? RegionFlags.isCn
                        : AppConfig.distribution().isMainland();

        if (isDistributionCn) {
            // Looking up by tag reuses fragments the manager restored after recreation, so no
            // duplicate is added; tags must match those passed to add.
            pwdLessCnFragment = fragmentManager.findFragmentByTag("PwdLessCnFragment");
            if (pwdLessCnFragment == null) {
                pwdLessCnFragment = new LoginFragment();
                fragmentTransaction.add(R.id.fl_content_layout,
                        pwdLessCnFragment, "PwdLessCnFragment");
            }
            pwdCnFragment = fragmentManager.findFragmentByTag("PwdCNFragment");
            if (pwdCnFragment == null) {
                pwdCnFragment = new LoginFragment2();
                fragmentTransaction.add(R.id.fl_content_layout,
                        pwdCnFragment, "PwdCNFragment");
            }
            // Everything starts hidden until switchTo. commitAllowingStateLoss avoids a crash
            // after state is saved, but the change may then be lost.
            fragmentTransaction.hide(pwdLessCnFragment)
                    .hide(pwdCnFragment)
                    .commitAllowingStateLoss();
        } else {
            pwdFragment = fragmentManager.findFragmentByTag("PwdFragment");
            if (pwdFragment == null) {
                pwdFragment = new PasswordLoginFragment();
                fragmentTransaction.add(R.id.fl_content_layout,
                        pwdFragment, "PwdFragment");
            }
            fragmentTransaction.hide(pwdFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Switches to the fragment matching the current region / password mode.
     *
     * @param isDistributionCn whether the current region is CN
     * @param isPwd         whether the user is in password-login mode
     */
    public final void switchTo(boolean isDistributionCn, boolean isPwd) {
        // The region must match the constructor's, or a null fragment reaches showFragment.
        if (isDistributionCn) {
            Fragment fragment = isPwd ? pwdCnFragment : pwdLessCnFragment;
            showFragment(fragment);
        } else {
            showFragment(pwdFragment);
        }
    }

    /** Hides the previously shown fragment (if any) and shows the given one. */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
        // Commits apply asynchronously, so this records the requested fragment before the
        // transaction runs.
        currentFragment = fragment;
    }
}
