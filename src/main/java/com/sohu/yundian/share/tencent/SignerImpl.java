/*
 * Signs Tencent API calls by merging the OAuth parameters into the caller's list, turning the list
 * into a query string and passing it to its ApiClient. reset shuts that client down.
 */
package com.sohu.yundian.share.tencent;

import java.util.List;

import org.apache.http.NameValuePair;

public final class SignerImpl implements Signer {

    private ApiClient client = new ApiClient();

    public SignerImpl() {
        super();
    }

    @Override
    public final String sign(String url, List params, BaseParams extra) {
        if (client == null) {
            // the checked exception is thrown although the interface declares none
            throw SignerImpl.<RuntimeException>sneakyThrow(new TencentException("1001"));
        }
        // extra must be an OAuthParams, otherwise the cast throws.
        OAuthParams oAuthParams = (OAuthParams)extra;
        boolean contain = false;
        int index = 0;
        for (Object object : params) {
            NameValuePair pair = (NameValuePair)object;
            if ("clientip".equals(pair.getName())) {
                contain = true;
                if (!"127.0.0.1".equals(pair.getValue())) {
                    oAuthParams.setClientIp(pair.getValue());
                }
                break;
            }
            index++;
        }
        if (contain) {
            params.remove(index);
        }
        // params is changed in place, so the caller's list must be mutable.
        params.addAll(oAuthParams.apiParams());

        String query = ParamUtil.toQuery(params);
        return client.request(url, query);

    }

    @Override
    public final void reset() {
        client.shutdown();

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
