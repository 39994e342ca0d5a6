// The receiver a composition-local-reading node hands its block (app.callbacks.DispatchLambda's last kind).
package targets

interface BlockTarget
