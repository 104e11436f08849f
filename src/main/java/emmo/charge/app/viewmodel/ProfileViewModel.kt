/*
 * Backs a profile screen by holding the signed-in user as LiveData, seeded from the UserHelper
 * cache and refreshed or edited through CRService calls. Each action launches a coroutine in
 * viewModelScope, wraps its network call in apiCall so it returns an ApiResponse instead of
 * throwing, and then branches on Ok, BizError or OtherError. On success the cache is written
 * through UserHelper before the new user is posted, so the cache and the LiveData stay in step.
 * Edits, logout and deletion wrap the call in showLoading and dismissLoading and report the result
 * through toastString.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONObject

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.BaseEntity
import emmo.charge.app.entity.User
import emmo.charge.app.entity.net.EmptyResEntity
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.LogoutReqEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import emmo.charge.base.utils.L

import kotlinx.coroutines.launch

import retrofit2.HttpException

class ProfileViewModel : BaseChargeViewModel() {

	private val _user = MutableLiveData<User>()
	val user: LiveData<User> get() = _user

	init {
		// postValue delivers the value later on the main thread, so user.value can still be null
		// just after construction, and the actions below then return without doing anything.
		_user.postValue(UserHelper.getUser())
	}

	/**
	 * Runs the call and maps its result: code 0 is Ok (an empty T when there is no data),
	 * any other code is a BizError, and a thrown exception is an OtherError.
	 */
	private inline fun <reified T : Any> apiCall(call: () -> BaseEntity<T>): ApiResponse<T> {
		return try {
			val entity = call()
			if (entity.code == 0) {
				// Needs a no-argument constructor on T when data is null; if reflection fails, the
				// exception is thrown inside the try and comes back as OtherError with code 0.
				ApiResponse.Ok(entity.data ?: T::class.java.newInstance(), entity.msg)
			} else {
				ApiResponse.BizError(entity.code, entity.msg)
			}
		} catch (e: Exception) {
			if (e is HttpException) {
				// Non-2xx HTTP responses keep their status code; every other exception is reported
				// with code 0.
				ApiResponse.OtherError(e.code(), e)
			} else {
				ApiResponse.OtherError(0, e)
			}
		}
	}

	fun getUserInfoFromServer() {
		viewModelScope.launch {
			val response = apiCall<GetUserResEntity> {
				// The userId is read from the UserHelper cache rather than from _user, so this
				// works before the init post has landed.
				NetKits.create(CRService::class.java).getUser(UserReqEntity(UserHelper.getUser().userId))
			}
			// Errors are dropped silently here: no toast and no loading state.
			if (response is ApiResponse.Ok) {
				UserHelper.putUser(response.data.user)
				_user.postValue(response.data.user)
			}
		}
	}

	fun editNickname(nickname: String) {
		viewModelScope.launch {
			// Returns before showLoading, so a null user never leaves the loading indicator shown.
			val current = user.value ?: return@launch
			showLoading()
			val response = apiCall<EmptyResEntity> {
				val request  = JSONObject().apply {
					this["userId"] = current.userId
					this["nickname"] = nickname
				}
				NetKits.create(CRService::class.java).editUser(request)
			}
			when(response){
				is ApiResponse.BizError -> {
					toastString.postValue(response.msg)
				}
				is ApiResponse.Ok -> {
					toastString.postValue(response.msg)
					// The user object is changed only after the server confirms, so a failed call
					// leaves both the cache and the LiveData as they were.
					current.nickname = nickname
					UserHelper.putUser(current)
					_user.postValue(current)
				}
				is ApiResponse.OtherError -> {
					toastString.postValue(loadStringRes(R.string.set_fail))
				}
			}
			// Reached on every branch, because apiCall turns exceptions into OtherError and never
			// rethrows.
			dismissLoading()
		}
	}

	fun editAvatar(avatarUrl: String){
		viewModelScope.launch {
			val current = user.value ?: return@launch
			showLoading()
			val response = apiCall<EmptyResEntity> {
				val request  = JSONObject().apply {
					this["userId"] = current.userId
					this["avatarUrl"] = avatarUrl
				}
				NetKits.create(CRService::class.java).editUser(request)
			}
			when(response){
				is ApiResponse.BizError -> {
					toastString.postValue(response.msg)
				}
				is ApiResponse.Ok -> {
					toastString.postValue(response.msg)
					current.avatarUrl = avatarUrl
					UserHelper.putUser(current)
					_user.postValue(current)
				}
				is ApiResponse.OtherError -> {
					toastString.postValue(loadStringRes(R.string.set_fail))
				}
			}
			L.d("图片接口完成")
			dismissLoading()
		}
	}

	/**
	 * 调用logout接口
	 */
	fun logout(){
		viewModelScope.launch {
			// 不为空才可退出
			val current = user.value ?: return@launch
			showLoading()
			val response = apiCall<EmptyResEntity> {
				val request  = LogoutReqEntity(current.userId)
				NetKits.create(CRService::class.java).logout(request)
			}
			when(response){
				is ApiResponse.BizError -> {
					toastString.postValue(response.msg)
				}
				is ApiResponse.Ok -> {
					// Shows a local success string instead of the server's msg.
					toastString.postValue(loadStringRes(R.string.logout_success))
					UserHelper.logout()
					// Ends the screen only after UserHelper.logout has run; a failed logout keeps
					// the screen open.
					finishComponent.postValue(true)
				}
				is ApiResponse.OtherError -> {
					toastString.postValue(loadStringRes(R.string.logout_fail))
				}
			}
			dismissLoading()
		}
	}

	/**
	 * 删除账号
	 */
	fun deleteAccount() {
		viewModelScope.launch {
			val current = user.value ?: return@launch
			showLoading()
			val response = apiCall<EmptyResEntity> {
				val request  = UserReqEntity(current.userId)
				NetKits.create(CRService::class.java).cancelUser(request)
			}
			when(response){
				is ApiResponse.BizError -> {
					toastString.postValue(response.msg)
				}
				is ApiResponse.Ok -> {
					toastString.postValue(loadStringRes(R.string.delete_account_success))
					UserHelper.logout()
					// Same ending as logout: the screen finishes only after a successful deletion.
					finishComponent.postValue(true)
				}
				is ApiResponse.OtherError -> {
					toastString.postValue(loadStringRes(R.string.delete_account_fail))
				}
			}
			dismissLoading()
		}
	}
}
