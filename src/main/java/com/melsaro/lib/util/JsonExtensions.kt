/*
 * Sets up shared JSON handling for the library: a factory that applies fixed decoding and encoding
 * defaults and then lets the caller adjust them, a ready-made instance built with no adjustments,
 * and a serializers module that maps the abstract MessageRequest type to every concrete websocket
 * request class listed here. The module is kept apart from both Json instances and only takes
 * effect where a caller assigns it as serializersModule inside the builder block, for example json
 * { serializersModule = module }. Once installed, a value typed as MessageRequest is encoded by
 * looking up its runtime class in the module, and JSON carrying a class discriminator is decoded
 * back to the matching class.
 */
package com.melsaro.lib.util

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsActivatePlayerCallTimeRequest
import com.melsaro.lib.data.request.ws.WsAnswerAntiBotRequest
import com.melsaro.lib.data.request.ws.WsAoFStatusChangeRequest
import com.melsaro.lib.data.request.ws.WsAutoRebuyRequest
import com.melsaro.lib.data.request.ws.WsAvatarUploadRequest
import com.melsaro.lib.data.request.ws.WsBattleShipsHitRequest
import com.melsaro.lib.data.request.ws.WsBidRequest
import com.melsaro.lib.data.request.ws.WsBlindInformationRequest
import com.melsaro.lib.data.request.ws.WsBugReportRequest
import com.melsaro.lib.data.request.ws.WsBuyChipsRequest
import com.melsaro.lib.data.request.ws.WsBuyCurrencyPackageRequest
import com.melsaro.lib.data.request.ws.WsBuyEmoticonRequest
import com.melsaro.lib.data.request.ws.WsBuyEmotikenPackageRequest
import com.melsaro.lib.data.request.ws.WsBuyTicketRequest
import com.melsaro.lib.data.request.ws.WsBuyTournamentChipsRequest
import com.melsaro.lib.data.request.ws.WsCancelWithdrawDataRequest
import com.melsaro.lib.data.request.ws.WsCasinoAuthTokenRequest
import com.melsaro.lib.data.request.ws.WsCasinoInvalidateAuthTokenRequest
import com.melsaro.lib.data.request.ws.WsChangePasswordRequest
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.data.request.ws.WsChatRequest
import com.melsaro.lib.data.request.ws.WsCheckTablePasswordRequest
import com.melsaro.lib.data.request.ws.WsConnectWithAuthTokenRequest
import com.melsaro.lib.data.request.ws.WsDepositRequest
import com.melsaro.lib.data.request.ws.WsFoldRequest
import com.melsaro.lib.data.request.ws.WsGetCurrencyPackagesRequest
import com.melsaro.lib.data.request.ws.WsGetEmotikenPackagesRequest
import com.melsaro.lib.data.request.ws.WsGetLobbyChatHistoryRequest
import com.melsaro.lib.data.request.ws.WsGetPlayerHudStatsRequest
import com.melsaro.lib.data.request.ws.WsGetPlayerTableStatsRequest
import com.melsaro.lib.data.request.ws.WsGetTableFiltersRequest
import com.melsaro.lib.data.request.ws.WsGetTableHudStatsRequest
import com.melsaro.lib.data.request.ws.WsGetTablesRequest
import com.melsaro.lib.data.request.ws.WsGetTicketsRequest
import com.melsaro.lib.data.request.ws.WsGiftUnlockRequest
import com.melsaro.lib.data.request.ws.WsHandHistoryRequest
import com.melsaro.lib.data.request.ws.WsHandReplayRequest
import com.melsaro.lib.data.request.ws.WsHandStartOrientationRequest
import com.melsaro.lib.data.request.ws.WsHideCardsRequest
import com.melsaro.lib.data.request.ws.WsImageUploadRequest
import com.melsaro.lib.data.request.ws.WsInitiateExternalAlignmentRequest
import com.melsaro.lib.data.request.ws.WsJoinPlayNowTableRequest
import com.melsaro.lib.data.request.ws.WsJoinTableRequest
import com.melsaro.lib.data.request.ws.WsLeaveTableRequest
import com.melsaro.lib.data.request.ws.WsLogoutRequest
import com.melsaro.lib.data.request.ws.WsMixTableDetailsRequest
import com.melsaro.lib.data.request.ws.WsMutePlayerEmoticonsRequest
import com.melsaro.lib.data.request.ws.WsPayBBOnNextHandRequest
import com.melsaro.lib.data.request.ws.WsRabbitHuntingRequest
import com.melsaro.lib.data.request.ws.WsRegisterToNextTournamentRequest
import com.melsaro.lib.data.request.ws.WsReplaceCardsRequest
import com.melsaro.lib.data.request.ws.WsRespondServerQuestionRequest
import com.melsaro.lib.data.request.ws.WsSelfExcludeRequest
import com.melsaro.lib.data.request.ws.WsSetAutoMuckRequest
import com.melsaro.lib.data.request.ws.WsSetJumpToTableRequest
import com.melsaro.lib.data.request.ws.WsSetPlayerNoteColorRequest
import com.melsaro.lib.data.request.ws.WsSetPlayerNoteRequest
import com.melsaro.lib.data.request.ws.WsSetReferralRequest
import com.melsaro.lib.data.request.ws.WsSetRunItTwiceRequest
import com.melsaro.lib.data.request.ws.WsSetStraddleRequest
import com.melsaro.lib.data.request.ws.WsShowCardsRequest
import com.melsaro.lib.data.request.ws.WsSpellActivationRequest
import com.melsaro.lib.data.request.ws.WsStatsPlayerOnlineRequest
import com.melsaro.lib.data.request.ws.WsSubscribeForLiveLobbySelectedRequest
import com.melsaro.lib.data.request.ws.WsSubscribeLiveLobbyRequest
import com.melsaro.lib.data.request.ws.WsSubscribeMTTViewRequest
import com.melsaro.lib.data.request.ws.WsTableDetailsRequest
import com.melsaro.lib.data.request.ws.WsTableSetWaitingRequest
import com.melsaro.lib.data.request.ws.WsTakeSeatRequest
import com.melsaro.lib.data.request.ws.WsTimeBankGetSettingsRequest
import com.melsaro.lib.data.request.ws.WsTimeBankStartManuallyRequest
import com.melsaro.lib.data.request.ws.WsTimeBankUpdateSettingsRequest
import com.melsaro.lib.data.request.ws.WsTipReplaceRequest
import com.melsaro.lib.data.request.ws.WsTipUpgradeRequest
import com.melsaro.lib.data.request.ws.WsTournamentRegistrationRequest
import com.melsaro.lib.data.request.ws.WsTournamentUnregistrationRequest
import com.melsaro.lib.data.request.ws.WsTransactionHistoryRequest
import com.melsaro.lib.data.request.ws.WsTransferMoneyRequest
import com.melsaro.lib.data.request.ws.WsUnmutePlayerEmoticonsRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeForLiveLobbySelectedRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeLiveLobbyRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeMTTViewRequest
import com.melsaro.lib.data.request.ws.WsWithdrawalRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Default instance built with an empty block, so it carries exactly the three settings from the
 * factory and no serializers module; Json instances are immutable, so this one value can be shared
 * instead of calling the factory again. The name resolves to the function below because a trailing
 * lambda makes the call a function invocation.
 */
val json = json {}

/**
 * Wraps the standard Json builder so every instance starts from the same three settings; each call
 * returns a new, independent Json object, and the caller's block can add further options such as
 * serializersModule, prettyPrint or classDiscriminator.
 */
fun json(builderAction: JsonBuilder.() -> Unit) = Json {
    // Keys in incoming JSON that match no property of the target class are skipped instead of
    // raising a SerializationException, so a payload with extra fields still decodes into the
    // known ones.
    ignoreUnknownKeys = true
    // On encoding, properties whose value is null are left out of the output entirely; on
    // decoding, a nullable property whose key is absent becomes null even without a declared
    // default.
    explicitNulls = false
    // Properties still equal to their declared default are written out anyway, so a request
    // created with only some fields set still sends every non-null field; combined with the
    // previous line, a null default is the one case that stays omitted.
    encodeDefaults = true
    // Runs last, so anything the caller sets here overrides the three lines above; json {
    // ignoreUnknownKeys = false } yields a strict instance that otherwise keeps the other two
    // defaults.
    builderAction()
}

/**
 * Polymorphic registry that must be passed to a Json instance before any value declared as
 * MessageRequest can be encoded or decoded; without it the library has no way to turn the abstract
 * type into a concrete class and throws a SerializationException.
 */
val module = SerializersModule {
    // Scopes every registration below to MessageRequest as the base type, so these classes are
    // resolved polymorphically only where the declared type is MessageRequest; a value declared
    // with its concrete type uses its own serializer and gets no discriminator. On encoding, the
    // runtime class picks the serializer and its serial name is written under the discriminator
    // key, which is "type" unless the builder sets classDiscriminator. On decoding, that key's
    // value selects the class, and a name not registered here throws because no default
    // deserializer is provided.
    polymorphic(MessageRequest::class) {
        // Each entry pairs a class with its plugin-generated serializer; the generic signature
        // makes both arguments refer to the same type at compile time, and the discriminator value
        // written is that serializer's serial name, which is the fully qualified class name unless
        // the class declares @SerialName.
        subclass(WsActivatePlayerCallTimeRequest::class, WsActivatePlayerCallTimeRequest.serializer())
        subclass(WsAnswerAntiBotRequest::class, WsAnswerAntiBotRequest.serializer())
        subclass(WsAoFStatusChangeRequest::class, WsAoFStatusChangeRequest.serializer())
        subclass(WsAutoRebuyRequest::class, WsAutoRebuyRequest.serializer())
        subclass(WsAvatarUploadRequest::class, WsAvatarUploadRequest.serializer())
        subclass(WsBattleShipsHitRequest::class, WsBattleShipsHitRequest.serializer())
        subclass(WsBidRequest::class, WsBidRequest.serializer())
        subclass(WsBlindInformationRequest::class, WsBlindInformationRequest.serializer())
        subclass(WsBugReportRequest::class, WsBugReportRequest.serializer())
        subclass(WsBuyChipsRequest::class, WsBuyChipsRequest.serializer())
        subclass(WsBuyCurrencyPackageRequest::class, WsBuyCurrencyPackageRequest.serializer())
        subclass(WsBuyEmoticonRequest::class, WsBuyEmoticonRequest.serializer())
        subclass(WsBuyEmotikenPackageRequest::class, WsBuyEmotikenPackageRequest.serializer())
        subclass(WsBuyTicketRequest::class, WsBuyTicketRequest.serializer())
        subclass(WsBuyTournamentChipsRequest::class, WsBuyTournamentChipsRequest.serializer())
        subclass(WsCancelWithdrawDataRequest::class, WsCancelWithdrawDataRequest.serializer())
        subclass(WsCasinoAuthTokenRequest::class, WsCasinoAuthTokenRequest.serializer())
        subclass(WsCasinoInvalidateAuthTokenRequest::class, WsCasinoInvalidateAuthTokenRequest.serializer())
        subclass(WsChangePasswordRequest::class, WsChangePasswordRequest.serializer())
        subclass(WsChangePlayerStatusRequest::class, WsChangePlayerStatusRequest.serializer())
        subclass(WsChatRequest::class, WsChatRequest.serializer())
        subclass(WsCheckTablePasswordRequest::class, WsCheckTablePasswordRequest.serializer())
        // Entries are independent of one another, so the alphabetical order is kept only for
        // reading; lookup is by class or by serial name, never by position.
        subclass(WsConnectWithAuthTokenRequest::class, WsConnectWithAuthTokenRequest.serializer())
        subclass(WsDepositRequest::class, WsDepositRequest.serializer())
        subclass(WsFoldRequest::class, WsFoldRequest.serializer())
        subclass(WsGetCurrencyPackagesRequest::class, WsGetCurrencyPackagesRequest.serializer())
        subclass(WsGetEmotikenPackagesRequest::class, WsGetEmotikenPackagesRequest.serializer())
        subclass(WsGetLobbyChatHistoryRequest::class, WsGetLobbyChatHistoryRequest.serializer())
        subclass(WsGetPlayerHudStatsRequest::class, WsGetPlayerHudStatsRequest.serializer())
        subclass(WsGetPlayerTableStatsRequest::class, WsGetPlayerTableStatsRequest.serializer())
        // Registering the same class twice, or two classes whose serial names are equal, makes the
        // module builder throw when this property is first initialised, so a new entry must not
        // repeat the class or the serial name of an existing one.
        subclass(WsGetTableFiltersRequest::class,WsGetTableFiltersRequest.serializer())
        subclass(WsGetTableHudStatsRequest::class, WsGetTableHudStatsRequest.serializer())
        subclass(WsGetTablesRequest::class, WsGetTablesRequest.serializer())
        subclass(WsGetTicketsRequest::class, WsGetTicketsRequest.serializer())
        subclass(WsGiftUnlockRequest::class, WsGiftUnlockRequest.serializer())
        subclass(WsHandHistoryRequest::class, WsHandHistoryRequest.serializer())
        subclass(WsHandReplayRequest::class, WsHandReplayRequest.serializer())
        subclass(WsHandStartOrientationRequest::class, WsHandStartOrientationRequest.serializer())
        subclass(WsHideCardsRequest::class, WsHideCardsRequest.serializer())
        subclass(WsImageUploadRequest::class, WsImageUploadRequest.serializer())
        subclass(WsInitiateExternalAlignmentRequest::class, WsInitiateExternalAlignmentRequest.serializer())
        subclass(WsJoinPlayNowTableRequest::class, WsJoinPlayNowTableRequest.serializer())
        subclass(WsJoinTableRequest::class, WsJoinTableRequest.serializer())
        subclass(WsLeaveTableRequest::class, WsLeaveTableRequest.serializer())
        subclass(WsLogoutRequest::class, WsLogoutRequest.serializer())
        subclass(WsMixTableDetailsRequest::class, WsMixTableDetailsRequest.serializer())
        subclass(WsMutePlayerEmoticonsRequest::class, WsMutePlayerEmoticonsRequest.serializer())
        subclass(WsPayBBOnNextHandRequest::class, WsPayBBOnNextHandRequest.serializer())
        subclass(WsRabbitHuntingRequest::class, WsRabbitHuntingRequest.serializer())
        subclass(WsRegisterToNextTournamentRequest::class, WsRegisterToNextTournamentRequest.serializer())
        subclass(WsReplaceCardsRequest::class, WsReplaceCardsRequest.serializer())
        subclass(WsRespondServerQuestionRequest::class, WsRespondServerQuestionRequest.serializer())
        // Any class registered here must also be a subtype of MessageRequest and marked
        // @Serializable, since the call needs its generated serializer() to exist.
        subclass(WsSelfExcludeRequest::class, WsSelfExcludeRequest.serializer())
        subclass(WsSetAutoMuckRequest::class, WsSetAutoMuckRequest.serializer())
        subclass(WsSetJumpToTableRequest::class, WsSetJumpToTableRequest.serializer())
        subclass(WsSetPlayerNoteColorRequest::class, WsSetPlayerNoteColorRequest.serializer())
        subclass(WsSetPlayerNoteRequest::class, WsSetPlayerNoteRequest.serializer())
        subclass(WsSetReferralRequest::class, WsSetReferralRequest.serializer())
        subclass(WsSetRunItTwiceRequest::class, WsSetRunItTwiceRequest.serializer())
        subclass(WsSetStraddleRequest::class, WsSetStraddleRequest.serializer())
        subclass(WsShowCardsRequest::class, WsShowCardsRequest.serializer())
        subclass(WsSpellActivationRequest::class, WsSpellActivationRequest.serializer())
        subclass(WsStatsPlayerOnlineRequest::class, WsStatsPlayerOnlineRequest.serializer())
        subclass(WsSubscribeForLiveLobbySelectedRequest::class, WsSubscribeForLiveLobbySelectedRequest.serializer())
        subclass(WsSubscribeLiveLobbyRequest::class, WsSubscribeLiveLobbyRequest.serializer())
        subclass(WsSubscribeMTTViewRequest::class, WsSubscribeMTTViewRequest.serializer())
        subclass(WsTableDetailsRequest::class, WsTableDetailsRequest.serializer())
        subclass(WsTableSetWaitingRequest::class, WsTableSetWaitingRequest.serializer())
        subclass(WsTakeSeatRequest::class, WsTakeSeatRequest.serializer())
        subclass(WsTimeBankGetSettingsRequest::class, WsTimeBankGetSettingsRequest.serializer())
        subclass(WsTimeBankStartManuallyRequest::class, WsTimeBankStartManuallyRequest.serializer())
        subclass(WsTimeBankUpdateSettingsRequest::class, WsTimeBankUpdateSettingsRequest.serializer())
        subclass(WsTipReplaceRequest::class, WsTipReplaceRequest.serializer())
        subclass(WsTipUpgradeRequest::class, WsTipUpgradeRequest.serializer())
        subclass(WsTournamentRegistrationRequest::class, WsTournamentRegistrationRequest.serializer())
        subclass(WsTournamentUnregistrationRequest::class, WsTournamentUnregistrationRequest.serializer())
        subclass(WsTransactionHistoryRequest::class, WsTransactionHistoryRequest.serializer())
        subclass(WsTransferMoneyRequest::class, WsTransferMoneyRequest.serializer())
        subclass(WsUnmutePlayerEmoticonsRequest::class, WsUnmutePlayerEmoticonsRequest.serializer())
        subclass(WsUnsubscribeForLiveLobbySelectedRequest::class, WsUnsubscribeForLiveLobbySelectedRequest.serializer())
        subclass(WsUnsubscribeLiveLobbyRequest::class, WsUnsubscribeLiveLobbyRequest.serializer())
        subclass(WsUnsubscribeMTTViewRequest::class, WsUnsubscribeMTTViewRequest.serializer())
        // A new request type added to the websocket layer needs its own line in this block; until
        // then, encoding it through the MessageRequest type fails at runtime with an error saying
        // the class is not registered for polymorphic serialization.
        subclass(WsWithdrawalRequest::class, WsWithdrawalRequest.serializer())
    }
}
