/*
 * Contract for restoring a table from a named file: set a row's field from text, then store it.
 */
package emmo.charge.app.util.backup

abstract class AbTableRecover<T> {
    abstract fun getFileName():String
    abstract fun formatData(data:T,field:String,value:String)
    abstract fun storeData(data:T)
}
