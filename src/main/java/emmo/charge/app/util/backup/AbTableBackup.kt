/*
 * Contract for exporting one table to a named file: header fields, all rows, and each cell read by
 * field name.
 */
package emmo.charge.app.util.backup

abstract class AbTableBackup<T> {
    abstract fun getFileName():String
    /**
     * 获取头部字段，
     * 返回的数据记得需要与getField方法内逻辑保持一致
     */
    abstract fun getTopList():List<String>
    abstract fun getAllData():List<T>
    abstract fun getField(data:T,fieldName:String):String

}
