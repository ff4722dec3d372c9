package app.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * The device was created before: the tags server answers a create for it with 409 Conflict.
 */
class DeviceExistsException : Exception("Device exists")

/**
 * Passes a successful response; a 409 becomes DeviceExistsException, any other failure an
 * HttpException.
 */
fun <T> Response<T>.validate(): Response<T> {
    if (isSuccessful) return this
    if (code() == 409) throw DeviceExistsException()
    throw HttpException(this)
}
