/*
 * Lets a caller name the request that later progress counts belong to.
 */
package facebook.login

import com.facebook.GraphRequest

interface ProgressListener {
    fun setCurrentRequest(request: GraphRequest?)
}
