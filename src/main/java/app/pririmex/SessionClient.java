/*
 * Runs one provider session over a single cached SISD connection. openConnection reuses that
 * connection while its settings are unchanged; otherwise it closes the old one, connects,
 * handshakes and logs in, keeping the assigned codes and the challenge. The detail, driver-info,
 * notice and action calls each go through openConnection, send one command-101 frame and wait for
 * the reply with the matching proto, closing the session when none comes. readOrderPage works on a
 * connection the caller passes. close drops the connection and resets the login state, so the next
 * call logs in anew.
 */
package app.pririmex;

import app.order.Order;
import java.io.Closeable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One provider session over SISD: connect, handshake (proto 102), login (111), then order list
 * (129), order detail (187), driver info (163), group notices (165) and order actions
 * (PririmexOrderActionType.code). Every request is
 * command 101; a reply carries the request's proto. Work start (290) is sent by the caller.
 */
public final class SessionClient implements Closeable {
    /**
     * A reply is matched to its request only by carrying the same proto, in awaitResponse.
     */
    public static final int HANDSHAKE = 102;
    public static final int LOGIN = 111;
    public static final int ORDER_LIST = 129;
    public static final int ORDER_DETAIL = 187;
    public static final int WORK_START = 290;
    public static final int DRIVER_INFO = 163;
    public static final int GROUP_NOTICES = 165;

    /**
     * One wait's total budget in milliseconds, shared by every frame read during that wait.
     */
    public final long responseTimeoutMs = 15000L;
    public volatile boolean workStarted;
    /**
     * Becomes pending when a list read meets a work-start frame, and stays so until close resets
     * it.
     */
    public volatile FlagInfo workStartFlag = new FlagInfo(false);
    /** The company code the login assigned to this session. */
    public volatile String partition;
    /** The challenge the handshake returned and the login answered. */
    public volatile String sessionInfo;

    private final OrderParser parser = new OrderParser();
    /**
     * Set only by openConnection, and only after login succeeded; null before the first login and
     * after close.
     */
    private SisdConnection connection;

    /**
     * Reuse needs a live output stream and equal connection settings; a change of login or
     * handshake settings alone does not force a new login.
     */
    public synchronized SisdConnection openConnection(PririmexLiveCollectionConfig config, ArrayList<String> trace) throws PririmexException {
        SisdConnection current = connection;
        if (current != null && current.output != null && current.config.equals(config.connection)) {
            return current;
        }
        close();
        SisdConnection opened = new SisdConnection(config.connection);
        try {
            opened.connect();
        } catch (Exception e) {
            throw new PririmexException("인성 서버에 연결하지 못했습니다.", FailureKind.CONNECTION, e);
        }
        try {
            PririmexHandshakeConfig handshake = config.handshake;
            send(opened, "초기 연결", SisdCodec.encodePacket(101, HANDSHAKE, handshake.x, handshake.y, Arrays.asList(handshake.phoneNumber, handshake.deviceId, handshake.clientCode, handshake.clientMessage)));
            // Up to six frames within 15 seconds; frames of other protos are skipped.
            SisdPacket hello = awaitResponse(opened, HANDSHAKE, responseTimeoutMs, 6, trace, "초기 연결", config.readOptions);
            // Only an exact Y passes; an empty, missing or lower-case field refuses the
            // connection.
            if (hello == null || !"Y".equals(field(hello, 0))) {
                throw new PririmexException("초기 연결이 확인되지 않았습니다.", FailureKind.CONNECTION);
            }
            String challenge = field(hello, 1);
            PririmexLoginConfig login = config.login;
            send(opened, "로그인", SisdCodec.encodePacket(101, LOGIN, 0, 0, Arrays.asList(login.phoneNumber, challenge, login.appVersion)));
            SisdPacket reply = awaitResponse(opened, LOGIN, responseTimeoutMs, 6, trace, "로그인", config.readOptions);
            if (reply == null) {
                throw new PririmexException("로그인 응답을 받지 못했습니다.", FailureKind.LOGIN);
            }
            // A missing or non-numeric code becomes -1, so it is reported as a refusal of kind
            // OTHER rather than taken as success.
            int code = toInt(field(reply, 0), -1);
            if (code != 0) {
                throw new PririmexFailureException(code);
            }
            // Written onto the shared login config, so they outlive this call; non-numeric values
            // become 0.
            login.companyCode = toInt(field(reply, 1), 0);
            login.memberCode = toInt(field(reply, 2), 0);
            String company = field(reply, 3).trim();
            partition = company.isEmpty() ? null : company;
            sessionInfo = challenge;
        } catch (Throwable e) {
            opened.close();
            throw e;
        }
        connection = opened;
        return opened;
    }

    /** Asks for the first page of orders and reads frames until a list frame arrives. */
    public OrderReadResult readOrderPage(SisdConnection connection, PririmexLiveCollectionConfig config, ArrayList<String> trace, String label, String partition) throws PririmexException {
        OrderListRequest request = config.orderRequest;
        send(connection, label, SisdCodec.encodePacket(101, ORDER_LIST, request.coordinateX, request.coordinateY, Arrays.asList(request.systemMessageNumber, request.page, request.distanceMeters, request.count, request.minFare, request.maxFare, request.listMode)));
        // Both zero means no position and the parser gets null; otherwise each is divided by
        // 360000, so 45360000 becomes 126.0.
        Coordinate here = request.coordinateX == 0 && request.coordinateY == 0 ? null : new Coordinate(request.coordinateX / 360000.0, request.coordinateY / 360000.0);
        long deadline = System.currentTimeMillis() + responseTimeoutMs;
        boolean prompt = false;
        // At most 12 frames; a work-start frame is noted and reading continues until a list frame,
        // a timeout or the deadline.
        for (int i = 0; i < 12; i++) {
            SisdPacket packet = readBefore(connection, deadline, config.readOptions, trace, label);
            if (packet == null) {
                break;
            }
            int proto = packet.header.proto;
            if (proto == WORK_START) {
                prompt = true;
                workStartFlag = new FlagInfo(true);
            } else if (OrderParser.knownCodes.contains(proto)) {
                List<String> fields = packet.fields;
                List<Order> orders = new ArrayList<>();
                // Records lie end to end with a length set by the list proto, and one is read only
                // while at least seven fields remain from its start; for proto 308 they start at
                // 0, 31, 62.
                for (int start = 0; start + 6 < fields.size(); start += recordLength(proto)) {
                    // A skipped record still advances by the full record length, through the loop
                    // step.
                    if (OrderParser.isInvalid(start, fields)) {
                        trace.add(label + " 잘못된 레코드 " + start);
                        continue;
                    }
                    Order order = parser.order(fields, start, proto, here, partition);
                    if (order != null) {
                        orders.add(order);
                    }
                }
                // The first list frame ends the read, even when it yields no orders.
                return new OrderReadResult(orders, true, prompt);
            }
        }
        // No list frame in time: nothing received, though a work-start prompt seen meanwhile is
        // still reported.
        return new OrderReadResult(Collections.emptyList(), false, prompt);
    }

    /** Reads one order's detail; field 11 of the reply is the completion value. */
    public synchronized OrderDetailResult readOrderDetail(PririmexLiveCollectionConfig config, OrderDetailRequest request, ArrayList<String> trace) throws PririmexException {
        SisdPacket reply = detailReply(config, request, trace);
        if (reply == null) {
            return new OrderDetailResult(false);
        }
        Order order = parser.order(reply.fields);
        // A blank completion value becomes null; the last flag is true only when the parsed order
        // carries the requested id, so another order's detail is told apart.
        String aux = field(reply, 11).trim();
        return new OrderDetailResult(aux.isEmpty() ? null : aux, true, order != null && order.providerOrderId.equals(request.providerOrderId));
    }

    /** Reads one order's cancel time from its detail (field 12); null when no detail of that order came back. */
    public synchronized PririmexCancellationPolicy readCancellationPolicy(PririmexLiveCollectionConfig config, OrderDetailRequest request, ArrayList<String> trace) throws PririmexException {
        SisdPacket reply = detailReply(config, request, trace);
        // The reply must name the requested order in field 6, otherwise it is taken as another
        // order's detail.
        if (reply == null || !request.providerOrderId.equals(field(reply, 6).trim())) {
            return null;
        }
        String time = field(reply, 12).trim();
        // A blank field 12 gives a policy with no cancel time.
        return new PririmexCancellationPolicy(time.isEmpty() ? null : time, null);
    }

    /** Sends the detail request and waits for its reply; without one the session ends and null comes back. */
    private SisdPacket detailReply(PririmexLiveCollectionConfig config, OrderDetailRequest request, ArrayList<String> trace) throws PririmexException {
        SisdConnection opened = openConnection(config, trace);
        send(opened, "주문 상세", SisdCodec.encodePacket(101, ORDER_DETAIL, 0, 0, Arrays.asList(request.providerOrderId, request.mode)));
        SisdPacket reply = awaitResponse(opened, ORDER_DETAIL, responseTimeoutMs, 6, trace, "주문 상세", config.readOptions);
        if (reply == null) {
            // The next call then reconnects and logs in afresh, rather than meeting a stale reply
            // on this connection.
            close();
        }
        return reply;
    }

    /** Reads the driver's record: six text fields in the order of PririmexDriverInfo. */
    public synchronized DriverInfoResult readDriverInfo(PririmexLiveCollectionConfig config, ArrayList<String> trace) throws PririmexException {
        SisdConnection opened = openConnection(config, trace);
        send(opened, "기사 정보", SisdCodec.encodePacket(101, DRIVER_INFO, 0, 0, Arrays.asList(config.login.phoneNumber)));
        SisdPacket reply = awaitResponse(opened, DRIVER_INFO, responseTimeoutMs, 6, trace, "기사 정보", config.readOptions);
        if (reply == null) {
            close();
            return new DriverInfoResult(false, null);
        }
        // A reply that came but is not command 101 or has fewer than six fields counts as answered
        // with no record.
        if (reply.header.command != 101 || reply.fields.size() < 6) {
            return new DriverInfoResult(true, null);
        }
        return new DriverInfoResult(true, new PririmexDriverInfo(field(reply, 0), field(reply, 1), field(reply, 2), field(reply, 3), field(reply, 4), field(reply, 5)));
    }

    /**
     * Reads the group notices: records of six fields (id, published date, title, body, status codes
     * joined by commas, Y when read).
     */
    public synchronized GroupNoticeResult readGroupNotices(PririmexLiveCollectionConfig config, ArrayList<String> trace) throws PririmexException {
        SisdConnection opened = openConnection(config, trace);
        send(opened, "공지", SisdCodec.encodePacket(101, GROUP_NOTICES, 0, 0, Arrays.asList(config.login.phoneNumber)));
        SisdPacket reply = awaitResponse(opened, GROUP_NOTICES, responseTimeoutMs, 6, trace, "공지", config.readOptions);
        if (reply == null) {
            close();
            return new GroupNoticeResult(false, Collections.emptyList());
        }
        List<PririmexGroupNotice> notices = new ArrayList<>();
        // Six fields per record while a whole record remains, so eight fields give one notice and
        // the last two are ignored; a reply other than command 101 yields success with no notices.
        for (int start = 0; reply.header.command == 101 && start + 6 <= reply.fields.size(); start += 6) {
            String codes = field(reply, start + 4).trim();
            // Codes are split on commas without trimming each part; only a trimmed Y marks the
            // notice read.
            notices.add(new PririmexGroupNotice(field(reply, start), field(reply, start + 1), field(reply, start + 2), field(reply, start + 3), codes.isEmpty() ? Collections.emptyList() : Arrays.asList(codes.split(",")), "Y".equals(field(reply, start + 5).trim()) ? PririmexReadState.READ : PririmexReadState.UNREAD));
        }
        return new GroupNoticeResult(true, notices);
    }

    /** Sends one order action and waits for the reply with the same proto. */
    public synchronized PririmexOrderActionResult executeOrderAction(PririmexLiveCollectionConfig config, PririmexOrderActionRequest request, ArrayList<String> trace) throws PririmexException {
        SisdConnection opened = openConnection(config, trace);
        send(opened, request.type.name(), PacketHelper.encodePacket(request));
        // The reply must carry the action's own proto, such as 215 for COMPLETE.
        SisdPacket reply = awaitResponse(opened, request.type.code, responseTimeoutMs, 6, trace, request.type.name(), config.readOptions);
        if (reply == null) {
            // A late reply must not be taken for the next request's, so the session ends here.
            close();
            return new PririmexOrderActionResult(request.type, false, Collections.emptyList(), 0, null);
        }
        // A blank code becomes null and a non-numeric one -1; both fail succeeded().
        String code = field(reply, 1).trim();
        return new PririmexOrderActionResult(request.type, true, reply.fields, reply.header.command, code.isEmpty() ? null : toInt(code, -1));
    }

    @Override
    public synchronized void close() {
        SisdConnection current = connection;
        // Cleared before closing, so no later call can reuse the connection being closed.
        connection = null;
        if (current != null) {
            current.close();
        }
        // Login state held here is reset; the codes written onto the login config are not.
        workStarted = false;
        workStartFlag = new FlagInfo(false);
        partition = null;
        sessionInfo = null;
    }

    public static SisdPacket awaitResponse(SisdConnection connection, int proto, long timeoutMs, int maxPackets, ArrayList<String> trace, String label) throws PririmexException {
        return awaitResponse(connection, proto, timeoutMs, maxPackets, trace, label, new PririmexEncryptedReadOptions(0));
    }

    /** Reads up to maxPackets frames within timeoutMs; returns the first with the given proto, or null. */
    public static SisdPacket awaitResponse(SisdConnection connection, int proto, long timeoutMs, int maxPackets, ArrayList<String> trace, String label, PririmexEncryptedReadOptions readOptions) throws PririmexException {
        // The timeout is a total: each read gets only the time left.
        long deadline = System.currentTimeMillis() + timeoutMs;
        // Frames of other protos use up maxPackets; with 6, six unrelated frames end the wait with
        // null before the timeout.
        for (int i = 0; i < maxPackets; i++) {
            SisdPacket packet = readBefore(connection, deadline, readOptions, trace, label);
            if (packet == null) {
                return null;
            }
            if (packet.header.proto == proto) {
                return packet;
            }
        }
        return null;
    }

    /** A work start reply succeeds when its first field is Y. */
    public static void requireSuccess(SisdPacket packet) throws PririmexException {
        // Case and surrounding spaces are ignored, unlike the handshake's exact Y; a missing field
        // 0 is a refusal.
        if (!"Y".equalsIgnoreCase(field(packet, 0).trim())) {
            throw new PririmexException("업무시작이 거절되었습니다.", FailureKind.WORK_START);
        }
    }

    public static void pause() {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it; the pause just ends
            // early.
            Thread.currentThread().interrupt();
        }
    }

    private static void send(SisdConnection connection, String label, byte[] frame) throws PririmexException {
        try {
            connection.write(frame);
        } catch (Exception e) {
            throw new PririmexException(label + " 요청을 보내지 못했습니다.", PacketHelper.stageOf(label), e);
        }
    }

    /** One frame, or null when none arrives before the deadline; other read failures carry the step. */
    private static SisdPacket readBefore(SisdConnection connection, long deadline, PririmexEncryptedReadOptions readOptions, ArrayList<String> trace, String label) throws PririmexException {
        long remaining = deadline - System.currentTimeMillis();
        if (remaining <= 0) {
            return null;
        }
        try {
            // The socket timeout is the time left, capped to fit an int, so a blocked read cannot
            // outlast the shared deadline.
            connection.socket.setSoTimeout((int) Math.min(remaining, Integer.MAX_VALUE));
            SisdPacket packet = connection.read(readOptions);
            // Each frame leaves a trace line of label, proto, command and field count, such as
            // "label 129:101:50".
            trace.add(label + " " + packet.header.proto + ":" + packet.header.command + ":" + packet.fields.size());
            return packet;
        } catch (Exception e) {
            // Only a socket timeout means no frame; every other read error aborts with the label's
            // stage.
            if (e instanceof SocketTimeoutException) {
                trace.add(label + " timeout");
                return null;
            }
            throw new PririmexException(label + " 응답을 읽지 못했습니다.", PacketHelper.stageOf(label), e);
        }
    }

    private static int recordLength(int proto) {
        switch (proto) {
            case 292:
                return 26;
            case 308:
                return 31;
            case 309:
                return 32;
            case 310:
                return 34;
            default:
                return 25;
        }
    }

    private static String field(SisdPacket packet, int index) {
        List fields = packet.fields;
        // An index past the end gives an empty string, so short replies read as blank fields
        // instead of failing.
        return index < fields.size() ? (String) fields.get(index) : "";
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
