/*
 * Bundles one of two suspending calls with its result hooks, and kind chooses which. With kind 0
 * the target is an AuthRepository: invoke logs in with email and extra as a String, and create
 * replaces a null UserInfo with an empty one. Process then maps the returned AuthTokenDTO to
 * UserInfo and saves its refresh and user tokens on the repository. Any other kind treats target
 * as a FeedRepository and submits extra as a LinkedTreeMap of form data, and its create and
 * process return a new Object. shouldDispatch returns false in both branches.
 */
package app.auth.session;

import com.branelor.auth.provider.repository.models.AuthTokenDTO;
import com.branelor.auth.provider.repository.models.LoginUserDTO;
import com.google.gson.internal.LinkedTreeMap;

import app.auth.mapper.UserInfoMapper;
import app.auth.model.UserInfo;
import app.media.forms.FormsApi;
import app.repository2.FeedRepository;
import kotlin.coroutines.Continuation;
import coroutines.resume.SuspendContinuation;

import java.io.Serializable;

public final class LoginSession extends SuspendContinuation {
    public final Object target;
    public final String email;
    public final Serializable extra;
    /**
     * Target and extra must have the types that this kind's branch expects, because every override
     * casts them and a mismatch throws ClassCastException.
     */
    public final int kind;

    public LoginSession(Object target, String email, Serializable extra, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.email = email;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Continuation continuation) {
        switch (kind) {
            case 0:
                // 207 is the bit mask of the constructor arguments left at their defaults
                return ((AuthRepository) target).authApi.login(new LoginUserDTO(null, null, null, null, email, (String) extra, null, null, 207, null), continuation);
            default:
                FormsApi api = ((FeedRepository) target).formsApi;
                return api.submitForm(email, (LinkedTreeMap) extra, continuation);
        }
    }

    @Override
    public final boolean shouldDispatch() {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object create(Object resp) {
        switch (kind) {
            case 0:
                UserInfo info = (UserInfo) resp;
                return info == null ? new UserInfo() : info;
            default:
                return new Object();
        }
    }

    @Override
    public final Object process(Object value) {
        switch (kind) {
            case 0:
                AuthRepository repo = (AuthRepository) this.target;
                UserInfo result = UserInfoMapper.map((AuthTokenDTO) value);
                repo.saveRefreshToken(result.refreshToken);
                repo.saveUserToken(result.userToken);
                return result;
            default:
                return new Object();
        }
    }
}
