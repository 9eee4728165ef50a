/*
 * Observes ShowQuestionnaireEvent values and acts on none of them. onChanged only casts the value,
 * which throws ClassCastException for any other type, and reads a static field of MainActivity1.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import login.ShowQuestionnaireEvent;

public final class EmptyObserver implements Observer {
	@Override
	public final void onChanged(Object obj) {
		ShowQuestionnaireEvent showQuestionnaireEvent = (ShowQuestionnaireEvent) obj;
		int classInit = MainActivity1.classInit;
	}
}
