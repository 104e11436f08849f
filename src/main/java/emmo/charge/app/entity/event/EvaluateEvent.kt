/*
 * Declares an empty marker class; only its type carries meaning, no data.
 */
package emmo.charge.app.entity.event

class EvaluateEvent
