/*
 * Declares balance calls in the Kotlin suspend convention, each taking a token and a language.
 * recharge and updateBalanceSettings resolve to the same UserBalanceJson type as getBalance.
 * getRechargeItems resolves to a list of RechargeItemJson.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.request.BalanceSettingsRequestJson;
import by.solrivo.data.remote.json.models.request.RechargeRequestJson;
import by.solrivo.data.remote.json.models.response.RechargeItemJson;
import by.solrivo.data.remote.json.models.response.UserBalanceJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BalanceApi {
    Object getRechargeItems(String token, String language, Continuation<? super List<RechargeItemJson>> continuation);

    Object getBalance(String token, String language, Continuation<? super UserBalanceJson> continuation);

    Object recharge(String token, String language, RechargeRequestJson rechargeRequestJson, Continuation<? super UserBalanceJson> continuation);

    Object updateBalanceSettings(String token, String language, BalanceSettingsRequestJson balanceSettingsRequestJson, Continuation<? super UserBalanceJson> continuation);
}
