/*
 * Wraps a SessionRequest as a Request: the same shape as FetchRequest, but a separate type.
 */
package app.network.result

import app.session2.SessionRequest

class SyncRequest(val request: SessionRequest) : Request
