/*
 * A currency list row: a letter heading when isSection, else a currency.
 */
package emmo.charge.app.entity

import java.util.Currency

data class CurrencyMultiData(
    val isSection: Boolean = false,
    val section: Section? = null,
    val currency: Currency? = null
) {

    data class Section(val letter: String = "")
}
