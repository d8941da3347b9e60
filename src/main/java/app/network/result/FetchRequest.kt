/*
 * Wraps a single SessionRequest as a Request, with no other state.
 */
package app.network.result

import app.session2.SessionRequest

class FetchRequest(val request: SessionRequest) : Request
