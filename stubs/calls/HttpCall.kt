// Stands in for R8's holder calls.HttpCall of app/render/TaskDispatcher kind 6: the tap's target (a blur category's BlurViewModel).
package calls

class HttpCall(@JvmField val target: Any?)
