/*
 * Makes the raw terms-of-use API call that RefreshFlowLambda wraps.
 */
package app.auth.session

class FetchTokenLambda(private val repository: AuthRepository) {

    suspend operator fun invoke() =
        repository.api.getTermsOfUse()
}
