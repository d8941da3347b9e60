/*
 * Coroutine body that applies a chosen country to the login phone form: when the country has a
 * non-empty name, it shows the country's flag as the input layout's start icon and writes its
 * dialing code into the country code field. create copies the lambda with the emitted value stored
 * in country, and invoke builds that copy and runs invokeSuspend at once. invokeSuspend reads the
 * fragment's binding and skips each view update when the binding or view is null.
 */
package app.auth.countrycode;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.branelor.auth.login.ui.adapters.CountryCode;
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function2;
import app.session2.FragmentBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import images.DrawableLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CountryCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object country;
  
  public final LoginPhoneFragment fragment;
  
  public CountryCodeCoroutine(LoginPhoneFragment paramLoginPhoneFragment, Continuation paramContinuation) {
    super(2, paramContinuation);
    this.fragment = paramLoginPhoneFragment;
  }
  
  @Override
  public final Continuation create(Object value, Continuation paramContinuation) {

      CountryCodeCoroutine localInvoke = new CountryCodeCoroutine(this.fragment, paramContinuation);
      // The value must be a CountryCode, since invokeSuspend casts it back before use.
      localInvoke.country = value;
      return localInvoke;
  }
  
  @Override
  public final Object invoke(Object value, Object paramContinuation) {
    ((CountryCodeCoroutine)create((CountryCode) value, (Continuation)paramContinuation)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object invokeSuspend(Object res) {

      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result carries a failure, before any view is touched.
    ResultKt.throwOnFailure(res);
    res = (CountryCode)this.country;
    FragmentBinding binding = null;
      // An empty name leaves both the icon and the field unchanged.
      if (((CountryCode)res).getName().length() > 0) {
          LoginPhoneFragment phoneFragment = this.fragment;
          binding = phoneFragment.binding;
          TextInputLayout textInputLayout = null;
          if (binding != null) {
            textInputLayout = binding.inputLayout;
          }
          if (textInputLayout != null) {
              Context requireContext = phoneFragment.requireContext();

              textInputLayout.setStartIconDrawable(DrawableLoader.load(requireContext, ((CountryCode)res).getFlagDrawable()));
          }
          binding = phoneFragment.binding;
          if (binding != null)
          {
            AutoCompleteTextView field = binding.countryCodeEt;
              if (field != null) {
              field.setText(((CountryCode)res).getCountryCodeNumber());
            }

          }
      }
      return Unit.INSTANCE;
  }
}
