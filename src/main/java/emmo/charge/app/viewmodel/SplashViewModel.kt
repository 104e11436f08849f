/*
 * Splash screen view model adding no state or behaviour to BaseChargeViewModel.
 */
package emmo.charge.app.viewmodel

import emmo.charge.app.base.BaseChargeViewModel

class SplashViewModel : BaseChargeViewModel()
