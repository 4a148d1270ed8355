// Stand-in for the order provider's SISD server (KOREA/WOORI endpoints): speaks the frame format of app.pririmex on 127.0.0.1 and answers from the orders it holds.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class SisdProviderServer implements Closeable {
    private static final Charset MS949 = Charset.forName("MS949");

    /** One order as the provider holds it; state is the provider's state code ("10" new, "11"-"13" taken, "30" done); cancelTime is what a cancel of a confirmed order must name. */
    public static final class Order {
        public String id, state = "10", distance = "", startShort = "", endShort = "", startFull = "", endFull = "";
        public String vehicle = "", fare = "", truck = "Y", memo = "", orderTime = "", company = "", completionValue = "", cancelTime = "";
        public double pickupLon, pickupLat, dropoffLon, dropoffLat;
    }

    /** One group notice as the provider holds it; statusCodes joined by commas, read "Y" once the driver read it. */
    public static final class Notice {
        public String id, published = "", title = "", body = "", statusCodes = "", read = "N";
    }

    public final int companyCode = 31, memberCode = 4207;
    /** The driver's record (163): call center, user id, credit grade, cancel count, cargo and accident insurance. */
    public final String[] driverInfo = {"", "", "", "", "", ""};
    public final List<Notice> notices = Collections.synchronizedList(new ArrayList<>());
    public final String partition = "C31";
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket server;
    private final Random random = new Random();

    public SisdProviderServer(List<Order> given) throws IOException {
        for (Order order : given) {
            orders.put(order.id, order);
        }
        server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "sisd-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The state code the server holds for an order. */
    public synchronized String stateOf(String id) {
        return orders.get(id).state;
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket client : clients) {
                client.close();
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread worker = new Thread(() -> serve(client), "sisd-stand-in-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        String challenge = null;
        boolean loggedIn = false, working = false;
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] header = new byte[28];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header);
                if (h.getInt() != 0x53495344) {
                    return;
                }
                int length = h.getInt(), command = h.getInt(), proto = h.getInt();
                byte[] body = new byte[length - 28];
                in.readFully(body);
                List<String> f = fields(body);
                if (command != 101) {
                    return;
                }
                if (proto == 102) {
                    challenge = Long.toHexString(random.nextLong());
                    send(out, 102, 101, "Y", challenge);
                } else if (proto == 111) {
                    loggedIn = challenge != null && challenge.equals(at(f, 1));
                    if (loggedIn) {
                        send(out, 111, 101, "0", String.valueOf(companyCode), String.valueOf(memberCode), partition);
                    } else {
                        send(out, 111, 102, "139");
                    }
                } else if (!loggedIn) {
                    return;
                } else if (proto == 290) {
                    working = true;
                    send(out, 290, 101, "Y");
                } else if (proto == 129) {
                    send(out, 310, 101, listRecords(working).toArray(new String[0]));
                } else if (proto == 163) {
                    send(out, 163, 101, driverInfo.clone());
                } else if (proto == 165) {
                    send(out, 165, 101, noticeRecords().toArray(new String[0]));
                } else if (proto == 187) {
                    send(out, 187, 101, detail(at(f, 0)).toArray(new String[0]));
                } else if (proto >= 211 && proto <= 215) {
                    boolean done = act(proto, f);
                    send(out, proto, done ? 101 : 102, at(f, 0), done ? "0" : "1");
                } else {
                    send(out, proto, 106, "");
                }
            }
        } catch (IOException e) {
            // client gone
        }
    }

    /** Applies an order action: accept 211, cancel allocation 212, confirm 213, cancel 214, complete 215. */
    private synchronized boolean act(int proto, List<String> f) {
        Order order = orders.get(at(f, 0));
        if (order == null) {
            return false;
        }
        String state = order.state;
        String next = null;
        if (proto == 211 && state.equals("10") && state.equals(at(f, 1)) && order.truck.equals(at(f, 4))) {
            next = "11";
        } else if (proto == 212 && state.equals("11")) {
            next = "10";
        } else if (proto == 213 && state.equals("11")) {
            next = "12";
        } else if (proto == 214 && (state.equals("12") || state.equals("13")) && !at(f, 1).isEmpty() && order.cancelTime.equals(at(f, 1))) {
            next = "취소";
        } else if (proto == 215 && (state.equals("12") || state.equals("13")) && (order.truck.equals("Y") || order.completionValue.equals(at(f, 1)))) {
            next = "30";
        }
        if (next != null) {
            order.state = next;
        }
        return next != null;
    }

    /** At work the open and the driver's taken orders, else the taken ones only; 34 fields each (the 310 layout). */
    private synchronized List<String> listRecords(boolean working) {
        List<String> out = new ArrayList<>();
        int index = 0;
        for (Order o : orders.values()) {
            if (!Arrays.asList("11", "12", "13").contains(o.state) && !(working && o.state.equals("10"))) {
                continue;
            }
            String[] r = new String[34];
            Arrays.fill(r, "");
            r[0] = String.valueOf(++index);
            r[1] = o.distance;
            r[2] = o.startShort;
            r[3] = o.endShort;
            r[4] = o.vehicle;
            r[5] = o.fare;
            r[6] = o.id;
            r[7] = o.state;
            r[9] = o.startFull;
            r[10] = o.endFull;
            r[13] = o.truck;
            r[14] = o.memo;
            r[15] = o.orderTime;
            r[18] = o.vehicle;
            r[20] = o.company;
            r[26] = o.distance;
            r[27] = String.valueOf(o.pickupLon);
            r[28] = String.valueOf(o.pickupLat);
            r[29] = String.valueOf(o.dropoffLon);
            r[30] = String.valueOf(o.dropoffLat);
            out.addAll(Arrays.asList(r));
        }
        return out;
    }

    /** One order in the detail layout (offsets 1-10 and 13 as in a list record, 11 the completion value, 12 the cancel time). */
    private synchronized List<String> detail(String id) {
        String[] r = new String[14];
        Arrays.fill(r, "");
        Order o = orders.get(id);
        if (o != null) {
            r[1] = o.distance;
            r[2] = o.startShort;
            r[3] = o.endShort;
            r[4] = o.vehicle;
            r[5] = o.fare;
            r[6] = o.id;
            r[7] = o.state;
            r[9] = o.startFull;
            r[10] = o.endFull;
            r[11] = o.completionValue;
            r[12] = o.cancelTime;
            r[13] = o.truck;
        }
        return Arrays.asList(r);
    }

    /** The group notices, six fields each (the 165 layout). */
    private List<String> noticeRecords() {
        List<String> out = new ArrayList<>();
        synchronized (notices) {
            for (Notice n : notices) {
                out.addAll(Arrays.asList(n.id, n.published, n.title, n.body, n.statusCodes, n.read));
            }
        }
        return out;
    }

    private static String at(List<String> fields, int index) {
        return index < fields.size() ? fields.get(index) : "";
    }

    private static List<String> fields(byte[] body) {
        String text = new String(body, MS949);
        if (text.endsWith("\u0019\u0000")) {
            text = text.substring(0, text.length() - 2);
        }
        List<String> parts = new ArrayList<>(Arrays.asList(text.split("\u0018", -1)));
        parts.remove(parts.size() - 1);
        return parts;
    }

    /** Writes one reply; list replies (208/292/308-310) are MIDAS-scrambled. */
    private void send(OutputStream out, int proto, int command, String... fields) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(field).append('\u0018');
        }
        byte[] body = fields.length == 0 ? new byte[0] : text.append("\u0019\u0000").toString().getBytes(MS949);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        boolean midas = body.length > 0 && Arrays.asList(208, 292, 308, 309, 310).contains(proto);
        int length = body.length == 0 ? 28 : body.length + (midas ? 36 : 28);
        frame.write(ByteBuffer.allocate(28).put("SISD".getBytes(MS949)).putInt(length).putInt(command).putInt(proto).putInt(0).putInt(0).putInt(0).array());
        if (midas) {
            int seed = random.nextInt();
            frame.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(seed).putInt(body.length ^ seed).array());
            int state = seed;
            for (int i = 0; i < body.length; i++) {
                state = state * 214013 + 2531011;
                body[i] ^= (byte) (state >>> 16);
            }
        }
        frame.write(body);
        synchronized (out) {
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
