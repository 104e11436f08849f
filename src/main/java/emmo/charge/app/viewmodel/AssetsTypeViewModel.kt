/*
 * Declares no members of its own beyond what BaseChargeViewModel provides.
 */
package emmo.charge.app.viewmodel

import emmo.charge.app.base.BaseChargeViewModel

class AssetsTypeViewModel: BaseChargeViewModel() {
}
