/*
 * Root type for turning server JSON into typed response objects. Jackson reads the Response
 * property of each incoming object and instantiates the subtype registered under that name. A
 * caller can therefore parse any message as MessageResponse and cast it to the expected class, as
 * the remote config code does. getMessageType reads the same property without building the object
 * and turns it into a ResponseType so handlers can route the message; a parse error or a missing
 * property gives UNKNOWN. Both paths depend on the same property name, so they must change
 * together.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.AntiBotQuestionsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AskQuestionResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.DepositCompletedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsUpdateInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MysteryBountyPrizeTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerCallTimeResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RAFBonusesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpellExecutedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableFiltersResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableHudStatisticResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableStatisticsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.response.WithdrawCompletedResponse;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;

/**
 * With Id.NAME and the default inclusion, the type id travels as an ordinary property named
 * Response inside the JSON object. Its value is matched against the name strings below, not
 * against class names. Changing the property name here also requires the matching change in
 * getMessageType.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "Response")
@JsonSubTypes({
        // Each entry binds one wire name to one subclass. Several names differ from their class
        // names, so look up the name string when tracing a message: TableSummary builds a
        // TableOpenResponse, TableSummaries builds a TableSummariesResponse, and HandReplayData
        // builds a HandReplayResponse. ServerMessageResponse, registered as ServerMsg, is the
        // batch type whose entries MessageHandlerImpl unpacks one by one. Adding a response class
        // means adding an entry here with the exact name the server sends, and editing a name
        // string changes which incoming messages map to that class.
        @JsonSubTypes.Type(value = MemberProfileResponse.class, name = "MemberProfile"),
        @JsonSubTypes.Type(value = TableSummariesResponse.class, name = "TableSummaries"),
        @JsonSubTypes.Type(value = TableOpenResponse.class, name = "TableSummary"),
        @JsonSubTypes.Type(value = TournamentOpenResponse.class, name = "TournamentSummary"),
        @JsonSubTypes.Type(value = TournamentsSummariesResponse.class, name = "TournamentsSummaries"),
        @JsonSubTypes.Type(value = SitNGoSummariesResponse.class, name = "SitNGoSummaries"),
        @JsonSubTypes.Type(value = SpinNGoSummariesResponse.class, name = "SpinNGoSummaries"),
        @JsonSubTypes.Type(value = SettingsResponse.class, name = "Settings"),
        @JsonSubTypes.Type(value = TransactionsHistoryResponse.class, name = "TransactionsHistory"),
        @JsonSubTypes.Type(value = TournamentInformationResponse.class, name = "TournamentInformation"),
        @JsonSubTypes.Type(value = GiftResponse.class, name = "Gifts"),
        @JsonSubTypes.Type(value = RAFBonusesResponse.class, name = "RAFBonuses"),
        @JsonSubTypes.Type(value = LiveLobbyTournamentResponse.class, name = "LiveLobbyTournament"),
        @JsonSubTypes.Type(value = LiveLobbySelectedResponse.class, name = "LiveLobbyRingSelected"),
        @JsonSubTypes.Type(value = LiveLobbyRingResponse.class, name = "LiveLobbyRing"),
        @JsonSubTypes.Type(value = TournamentSummaryUpdatedResponse.class, name = "TournamentSummaryUpdated"),
        @JsonSubTypes.Type(value = HandReplayResponse.class, name = "HandReplayData"),
        @JsonSubTypes.Type(value = AvatarUploadResponse.class, name = "AvatarUploadResponse"),
        @JsonSubTypes.Type(value = MemberProfilePreferencesResponse.class, name = "MemberPreference"),
        @JsonSubTypes.Type(value = CurrenciesInfoResponse.class, name = "CurrenciesInfo"),
        @JsonSubTypes.Type(value = CasinosInfoResponse.class, name = "CasinosInfo"),
        @JsonSubTypes.Type(value = BlindInformationResponse.class, name = "BlindInformation"),
        @JsonSubTypes.Type(value = RemoteConfigResponse.class, name = "RemoteConfig"),
        @JsonSubTypes.Type(value = VersionLogsData.class, name = "VersionLogs"),
        @JsonSubTypes.Type(value = HandHistoryResponse.class, name = "HandHistory"),
        @JsonSubTypes.Type(value = ServerMessageResponse.class, name = "ServerMsg"),
        @JsonSubTypes.Type(value = TicketsResponse.class, name = "Tickets"),
        @JsonSubTypes.Type(value = PlayerLevelStatusResponse.class, name = "PlayerLevelStatus"),
        @JsonSubTypes.Type(value = GiftUnlockedResponse.class, name = "GiftUnlocked"),
        @JsonSubTypes.Type(value = MixTableDetailsResponse.class, name = "MixTablesDetails"),
        @JsonSubTypes.Type(value = WithdrawCompletedResponse.class, name = "WithdrawalCompleted"),
        @JsonSubTypes.Type(value = DepositCompletedResponse.class, name = "DepositCompleted"),
        @JsonSubTypes.Type(value = MixVariantTableResponse.class, name = "MixTableVariantUpdate"),
        @JsonSubTypes.Type(value = GatewaysInfoResponse.class, name = "GatewaysInfo"),
        @JsonSubTypes.Type(value = SkinsInfoResponse.class, name = "SkinsInfo"),
        @JsonSubTypes.Type(value = EmoticonsInfoResponse.class, name = "EmoticonsInfo"),
        @JsonSubTypes.Type(value = JackpotsInfoResponse.class, name = "JackPotsInfo"),
        @JsonSubTypes.Type(value = JackpotsUpdateInfoResponse.class, name = "JackPotsUpdateInfo"),
        @JsonSubTypes.Type(value = AntiBotQuestionsResponse.class, name = "AntiBotQuestion"),
        @JsonSubTypes.Type(value = PlayerCallTimeResponse.class, name = "CallTimeStatus"),
        @JsonSubTypes.Type(value = HideShowPointsResponse.class, name = "HideShowPoints"),
        @JsonSubTypes.Type(value = AskQuestionResponse.class, name = "AskQuestion"),
        @JsonSubTypes.Type(value = TableFiltersResponse.class, name = "TableFilters"),
        @JsonSubTypes.Type(value = SpellExecutedResponse.class, name = "BountySpellExecuted"),
        @JsonSubTypes.Type(value = MysteryBountyPrizeTableResponse.class, name = "MysteryBountyPrizeTable"),
        @JsonSubTypes.Type(value = TableStatisticsResponse.class, name = "TableStatistic"),
        @JsonSubTypes.Type(value = TableHudStatisticResponse.class, name = "TableHudStatistic")})
public class MessageResponse extends BaseObject {

    // Log tag used only for the parse-failure message in getMessageType.
    @JsonIgnore private static final String TAG = "MessageResponse";

    // Works on a raw JSON string and reads no field of this object, so any instance can classify
    // any message before the full subtype is built.
    @JsonIgnore
    public ResponseType getMessageType(String jsonMessage) {
        try {
            // Parses into a generic tree rather than a typed object, so an unlisted type name does
            // not fail here; only invalid JSON raises IOException.
            JsonNode rootNode = JsonObjectMapper.getInstance().readTree(jsonMessage);
            // Only the top-level Response field is consulted; for {"Response":"Tickets", ...}
            // responseNode holds the text node Tickets.
            JsonNode responseNode = rootNode.get("Response");
            // A missing field gives UNKNOWN directly. Otherwise asText converts the node to a
            // string, so a numeric value such as 7 arrives as "7", and ResponseType.getByValue
            // decides the type from that string.
            return responseNode == null
                    ? ResponseType.UNKNOWN
                    : ResponseType.getByValue(responseNode.asText());
        } catch (IOException e) {
            // The failure is logged together with the exception and then falls through to the
            // UNKNOWN return below instead of propagating to the caller.
            PokerLog.e(TAG, "Unknown message type!", e);
        }
        // Reached only from the catch block, since both branches inside the try return.
        return ResponseType.UNKNOWN;
    }
}
