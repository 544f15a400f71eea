// Stand-in of the app's back end, for runs and tests: the HTTP API under /backend/api/ (JSON as the
// app's Moshi adapters read it, errors as {"apierror": {...}}) and socket.io namespace /app
// ("ride changed", "vehicle available", "vehicle not available", "chat message added").
// One process on 127.0.0.1; state lives in memory, seeded from seed.json beside this file.
// Start: node server.js [--port N] (or env PORT; 0 = any free port); prints "listening on <port>".
// Test hooks under /backend/test/: sms?phone=, email?email=, beeps?number=, ble?number= (lock reports),
// offline?number= (the vehicle loses its connection; its ride is sent again), clock?advance=<seconds>, reset.
'use strict';
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto');
const { Server } = require('socket.io');

let S, offset = 0;
const now = () => Date.now() + offset;
const iso = t => (t == null ? null : new Date(t).toISOString());
const r2 = x => Math.round(x * 100) / 100;
const nextId = kind => (S.ids[kind] = (S.ids[kind] || 0) + 1);
function reset() {
  const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
  S = { seed, bikes: seed.vehicles.map(v => ({ ...v })), users: new Map(), tokens: new Map(), sms: new Map(),
    emails: new Map(), rides: [], penalties: [], appeals: [], chats: new Map(), files: new Map(), sessions: new Map(),
    ids: { user: 1000, ride: 500, penalty: 300, appeal: 700, chat: 900, message: 5000, image: 100 } };
}

class ApiError extends Error { constructor(status, reasonCode, message) { super(message || reasonCode || 'Error'); this.status = status; this.reasonCode = reasonCode; } }
const fail = (status, code, msg) => { throw new ApiError(status, code, msg); };
const STATUS = { 400: 'BAD_REQUEST', 401: 'UNAUTHORIZED', 403: 'FORBIDDEN', 404: 'NOT_FOUND', 405: 'METHOD_NOT_ALLOWED', 409: 'CONFLICT', 413: 'PAYLOAD_TOO_LARGE', 500: 'INTERNAL_SERVER_ERROR' };
const errorModel = e => ({ timestamp: iso(now()), status: STATUS[e.status] || 'BAD_REQUEST', message: e.message, reasonCode: e.reasonCode || null });

// ---- geometry
function meters(a, b) {
  const k = Math.PI / 180, dLat = (b.latitude - a.latitude) * k, dLng = (b.longitude - a.longitude) * k;
  const h = Math.sin(dLat / 2) ** 2 + Math.cos(a.latitude * k) * Math.cos(b.latitude * k) * Math.sin(dLng / 2) ** 2;
  return 2 * 6371000 * Math.asin(Math.sqrt(h));
}
function inArea(p, a) {
  if (a.orbit === 'radius') return meters(p, a.center) <= a.radius;
  let inside = false;
  for (let i = 0, j = a.locations.length - 1; i < a.locations.length; j = i++) {
    const u = a.locations[i], v = a.locations[j];
    if ((u.longitude > p.longitude) !== (v.longitude > p.longitude) &&
      p.latitude < (v.latitude - u.latitude) * (p.longitude - u.longitude) / (v.longitude - u.longitude) + u.latitude) inside = !inside;
  }
  return inside;
}
const pt = (lat, lng) => ({ latitude: lat, longitude: lng });
function zoneAt(lat, lng) {
  const p = pt(lat, lng), areas = S.seed.cityAreas, has = t => areas.some(a => a.type === t && inArea(p, a));
  if (has('forbidden_zone')) return 'forbidden_zone';
  if (has('parking_zone') || has('bonus_parking_zone')) return 'parking_zone';
  if (areas.some(a => a.type === 'service_zone') && !has('service_zone')) return 'out_of_service_zone';
  return 'none';
}

// ---- users
const cardOf = (u, id) => u.cards.find(c => c.id === id);
const filled = u => !!(u.firstName && u.lastName);
function userByToken(t) {
  if (!t) return null;
  t = String(t).replace(/^Bearer\s+/i, '').trim();
  const id = S.tokens.get(t);
  return id == null ? null : S.users.get(id);
}
const profileJson = u => ({
  id: String(u.id), authStatus: filled(u) ? 'authenticated' : 'phone', phone: u.phone, phoneCode: u.phoneCode, inviteCode: u.inviteCode,
  avatarUrl: u.avatarUrl, birthday: u.birthday, email: u.email, emailVerified: u.email ? u.emailVerified : null, firstName: u.firstName,
  lastName: u.lastName, gender: null, karma: 5, totalDistanceInMeters: Math.round(u.totalDistance), totalCalories: r2(u.totalCalories),
  totalCarbonDioxide: r2(u.totalCo2), maxConcurrentRidesCount: S.seed.maxConcurrentRidesCount
});
const balanceJson = u => ({ money: r2(u.money), giftMoney: r2(u.giftMoney), currency: S.seed.currency, autoTopUp: u.autoTopUp,
  autoTopUpAmount: S.seed.autoTopUpAmount, minimalStartRideAmount: S.seed.minimalStartRideAmount });
const cardJson = c => ({ id: c.id, default: c.default, paymentType: 'CARD', paymentSystem: c.system, card: { cardNumber: c.number, cardType: 'VISA', expirationDate: '12/30' } });
const ownUser = (c) => { if (c.params.userId !== String(c.user.id)) fail(403, null, 'Not your profile'); return c.user; };

// ---- vehicles
const bikeBy = n => S.bikes.find(b => b.number === n) || fail(404, 'BIKE_NOT_FOUND', 'Vehicle ' + n + ' not found');
const priceOf = b => S.seed.prices[b.type];
const activeRide = r => ['unlocking', 'riding', 'paused', 'pause_on_lock'].includes(r.status);
const bikeMin = b => ({ id: b.id, number: b.number, type: b.type, lat: b.lat, lng: b.lng, powerInPercent: b.powerInPercent, reserved: !!b.res, model: b.model, areaId: b.areaId, cityId: b.cityId });
const bikeRide = b => ({ ...bikeMin(b), mac: b.mac, sKey: b.sKey, protocol: b.protocol, online: b.online, estimatedDistanceKm: null });
function bikeFull(b, u, lat, lng) {
  let rentError = null;
  try { rentCheck(u, b); } catch (e) { if (!(e instanceof ApiError)) throw e; rentError = { ...errorModel(e), debugMessage: null }; }
  const mine = b.res && b.res.user === u.id;
  return { ...bikeRide(b), price: priceOf(b), rentError, reserveStartTime: mine ? iso(b.res.start) : null, reserveEndTime: mine ? iso(b.res.end) : null,
    estimatedDistanceKm: lat != null && lng != null && b.lat != null ? Math.round(meters(pt(lat, lng), pt(b.lat, b.lng)) / 1000) : null };
}
function checkVehicle(u, b) {
  if (b.serviceMode) fail(409, 'BIKE_IN_SERVICE_MODE', 'Vehicle is in service mode');
  if (b.ride) fail(409, 'BIKE_ALREADY_IN_USE', 'Vehicle is already in use');
  if (b.res && b.res.user !== u.id) fail(409, 'BIKE_RESERVED_BY_OTHER_USER', 'Vehicle is reserved by another user');
  if (!b.online) fail(409, 'BIKE_OFFLINE', 'Vehicle is offline');
  if (b.powerInPercent != null && b.powerInPercent < S.seed.lowBatteryPercent) fail(409, 'LOW_BATTERY', 'Vehicle battery is low');
}
function rentCheck(u, b) {
  checkVehicle(u, b);
  if (!filled(u)) fail(400, 'PROFILE_NOT_FILLED', 'Fill in your profile first');
  const mine = S.rides.filter(r => r.user === u.id);
  if (mine.some(r => r.status === 'end_not_paid')) fail(409, 'NOT_PAID_RIDE_EXIST', 'There is an unpaid ride');
  if (S.penalties.some(p => p.user === u.id && p.status === 'pending')) fail(409, 'NOT_PAID_PENALTIES_EXIST', 'There are unpaid penalties');
  if (mine.filter(activeRide).length >= S.seed.maxConcurrentRidesCount) fail(409, 'MAX_RIDES_COUNT', 'Too many rides at once');
  if (!u.cards.length) fail(400, 'NO_BIND_CARD', 'Add a payment card first');
}
function releaseReservation(b, expired) {
  const res = b.res; if (!res) return;
  b.res = null;
  const u = S.users.get(res.user); u.lastRes[b.number] = now();
  emit(res.user, 'vehicle available', bikeMin(b));
  if (expired) console.log(`reservation of ${b.number} expired`);
}

// ---- rides
const unitSec = (n, t) => (n || 1) * ({ minutes: 60, hours: 3600, days: 86400 }[t] || 60);
function cost(r) {
  if (r.final) return r.final;
  const p = r.price, t = r.end || now(), sub = r.sub && r.sub.s;
  const pauseSec = Math.floor((r.pauseMs + (r.pauseStart ? t - r.pauseStart : 0)) / 1000);
  // free_ride_duration plans share their free time across the rides of the interval (usedSec)
  const freeSec = sub && sub.type !== 'free_start' ? Math.max(0, sub.rideDurationSec - (sub.type === 'free_ride_duration' && r.sub.usedSec || 0)) : 0;
  const ridden = Math.floor((t - r.start) / 1000) - pauseSec, rideSec = Math.max(0, ridden - freeSec);
  const rideCost = Math.ceil(rideSec / unitSec(p.unitCount, p.unitType)) * p.price;
  const pauseUnits = Math.min(Math.ceil(pauseSec / unitSec(p.pauseUnitCount, p.pauseUnitType)), p.pauseUnitCountMax || Infinity);
  const pauseCost = p.pausePrice ? pauseUnits * p.pausePrice : 0, unlock = sub && sub.type !== 'free_ride_duration' ? 0 : p.unlockPrice;
  let total = unlock + rideCost + pauseCost;
  const bonus = (S.seed.cityAreas.find(a => a.parkingBonus && inArea(pt(r.lat, r.lng), a)) || {}).parkingBonus;
  if (bonus) total = { DISCOUNT_PERCENTAGE: total * (1 - bonus.value / 100), DISCOUNT_FIXED: total - bonus.value,
    MARKUP_PERCENTAGE: total * (1 + bonus.value / 100), MARKUP_FIXED: total + bonus.value }[bonus.type] ?? total;
  return { total: r2(Math.max(0, total)), pauseCost: r2(pauseCost), unlock, pauseSec, rideSec, freeUsed: Math.max(0, Math.min(freeSec, ridden)) };
}
function subJson(s, us) {
  return { ...s, endTime: us ? iso(us.end) : null, userSubscription: us ? { id: us.id, rideCountPerInterval: us.used,
    rideDurationSec: us.usedSec || 0, startTime: iso(us.start), endTime: iso(us.end), spent: us.used >= s.rideCountPerInterval } : null };
}
const penaltyJson = p => ({ id: p.id, penaltyId: p.penaltyId, penaltyName: p.penaltyName, rideId: p.rideId, status: p.status, created: iso(p.created),
  description: p.description, note: p.note, currency: S.seed.currency, totalAmount: p.totalAmount, debitBalance: p.debitBalance, debitCash: p.debitCash, paidTime: iso(p.paidTime) });
function rideJson(r) {
  const c = cost(r), km = r.distance / 1000;
  return { id: r.id, status: r.status, bike: bikeRide(r.bike), startLat: r.startLat, startLng: r.startLng, endLat: r.end ? r.lat : null, endLng: r.end ? r.lng : null,
    distance: Math.round(r.distance), totalRideCost: r.status === 'canceled' ? 0 : c.total, currency: S.seed.currency, locationZoneType: r.zone,
    startTime: iso(r.start), endTime: iso(r.end), pauseStartTime: iso(r.pauseStart || r.lastPauseStart), pauseEndTime: iso(r.pauseStart ? null : r.lastPauseEnd),
    totalPauseDurationSec: c.pauseSec, gear: r.gear, lightsOn: r.lightsOn, calories: r2(km * 30), carbonDioxide: r2(km * 0.12), orbit: null, routeImageUrl: null,
    parkingImageUrl: r.parkingImageUrl, parkingImageStatus: r.parkingImageUrl ? 'ATTACHED' : r.end ? 'CAN_BE_ATTACHED' : 'NOT_ATTACHED', price: r.price,
    paymentDetails: r.payment, penalties: S.penalties.filter(p => p.rideId === r.id).map(penaltyJson),
    subscription: r.sub ? subJson(r.sub.s, r.sub) : null, version: r.version };
}
function changed(r) { r.version++; emit(r.user, 'ride changed', rideJson(r)); return rideJson(r); }
function rideOf(c) {
  const r = S.rides.find(x => x.id === Number(c.params.rideId) && x.user === c.user.id);
  return r || fail(404, 'RIDE_NOT_FOUND', 'Ride not found');
}
const need = (r, ...st) => { if (!st.includes(r.status)) fail(409, 'INCORRECT_RIDE_STATUS', `Ride is ${r.status}`); return r; };
function moveTo(r, lat, lng) {
  if (r.status === 'riding') r.distance += meters(pt(r.lat, r.lng), pt(lat, lng));
  r.lat = r.bike.lat = lat; r.lng = r.bike.lng = lng; r.zone = zoneAt(lat, lng);
}
function endPause(r) { if (r.pauseStart) { r.pauseMs += now() - r.pauseStart; r.lastPauseStart = r.pauseStart; r.lastPauseEnd = now(); r.pauseStart = null; } }
function charge(u, amount) {
  const gift = Math.min(u.giftMoney, amount), money = Math.min(u.money, amount - gift), cash = r2(amount - gift - money);
  if (cash > 0 && !u.cards.length) return null;
  u.giftMoney -= gift; u.money -= money;
  return { debitGiftAmount: r2(gift), debitBalance: r2(money), debitCash: cash };
}
function endRide(c, r) {
  endPause(r);
  const u = c.user, b = r.bike;
  r.end = now(); r.final = cost(r);
  const paid = charge(u, r.final.total);
  r.status = paid ? 'paid' : 'end_not_paid';
  r.payment = { ...(paid || { debitGiftAmount: 0, debitBalance: 0, debitCash: r.final.total }), totalPauseCost: r.final.pauseCost, unlockPrice: r.final.unlock, subscriptionCost: r.subCost };
  b.ride = null;
  const pen = S.seed.zonePenalties[r.zone];
  if (pen) S.penalties.push({ id: nextId('penalty'), user: u.id, rideId: r.id, ...pen, status: 'pending', created: now(), description: pen.penaltyName, note: null, debitBalance: null, debitCash: null, paidTime: null });
  if (r.sub) { r.sub.used++; r.sub.usedSec = (r.sub.usedSec || 0) + r.final.freeUsed; }
  u.totalDistance += r.distance; u.totalCalories += r.distance / 1000 * 30; u.totalCo2 += r.distance / 1000 * 0.12;
  u.rideMinutes += r.final.rideSec / 60; u.spent += r.final.total; u.finishedRides++;
  emit(u.id, 'vehicle available', bikeMin(b));
  return changed(r);
}
function rent(c) {
  const u = c.user, b = bikeBy(c.params.n), body = c.body || {};
  rentCheck(u, b);
  let sub = null, subCost = null;
  if (body.userSubscriptionId != null) {
    sub = u.subs.find(x => x.id === body.userSubscriptionId) || fail(404, 'USER_SUBSCRIPTION_NOT_FOUND', 'Subscription not found');
    if (sub.end < now()) fail(409, 'USER_SUBSCRIPTION_EXPIRED', 'Subscription has expired');
    if (sub.s.vehicleType !== b.type || sub.used >= sub.s.rideCountPerInterval) fail(409, 'NOT_ACCEPTABLE_SUBSCRIPTION', 'Subscription does not fit this ride');
  } else if (body.subscriptionId != null) {
    const s = S.seed.subscriptions.find(x => x.id === body.subscriptionId) || fail(404, 'SUBSCRIPTION_NOT_FOUND', 'Subscription not found');
    if (s.type !== 'one_time_ride') fail(409, 'NOT_ONE_TIME_SUBSCRIPTION', 'Subscription is not a one-time ride');
    if (s.vehicleType !== b.type) fail(409, 'NOT_ACCEPTABLE_SUBSCRIPTION', 'Subscription does not fit this vehicle');
    sub = grantSub(u, s); subCost = s.price;
  } else {
    if (u.money + u.giftMoney < S.seed.minimalStartRideAmount && u.autoTopUp) u.money += S.seed.autoTopUpAmount;
    if (u.money + u.giftMoney < S.seed.minimalStartRideAmount) fail(400, 'NOT_ENOUGH_MONEY_ON_BALANCE', 'Not enough money on the balance');
  }
  const wasMine = b.res && b.res.user === u.id;
  b.res = null;
  const lat = body.latitude || b.lat, lng = body.longitude || b.lng;
  const r = { id: nextId('ride'), user: u.id, bike: b, status: 'unlocking', start: now(), end: null, startLat: lat, startLng: lng, lat: b.lat, lng: b.lng,
    distance: 0, zone: zoneAt(b.lat, b.lng), pauseMs: 0, pauseStart: null, gear: b.type === 'bike' ? null : 1, lightsOn: false, price: priceOf(b),
    parkingImageUrl: null, payment: null, sub, subCost, version: 0 };
  S.rides.push(r); b.ride = r;
  if (!wasMine) emit(u.id, 'vehicle not available', b.number);
  setTimeout(() => { if (r.status === 'unlocking' && S.rides.includes(r)) { r.status = 'riding'; changed(r); } }, S.seed.unlockDelayMs).unref();
  return changed(r);
}
function grantSub(u, s) {
  const us = { id: nextId('usersub'), s, start: now(), end: now() + s.durationInDays * 86400000, used: 0 };
  u.subs.push(us); return us;
}

// ---- support chat
const msgJson = m => ({ id: m.id, chatId: m.chatId, created: iso(m.created), read: m.read, text: m.text, type: m.type, sender: m.sender });
function addMessage(chatId, sender, text, type) {
  const m = { id: nextId('message'), chatId, created: now(), read: false, text, type: type || 'text', sender };
  S.chats.get(chatId).push(m); return m;
}
function userSays(u, chatId, text, type) {
  const m = addMessage(chatId, { id: u.id, name: [u.firstName, u.lastName].filter(Boolean).join(' ') || u.phone, avatarUrl: u.avatarUrl }, text, type);
  const chat = S.chats.get(chatId);
  setTimeout(() => {
    if (S.chats.get(chatId) !== chat) return;
    chat.forEach(x => { if (x.sender && x.sender.id === u.id) x.read = true; });
    emit(u.id, 'chat message added', msgJson(addMessage(chatId, { id: 1, name: 'Support', avatarUrl: null }, S.seed.supportReply)));
  }, 300).unref();
  return m;
}
function appealJson(a) {
  const msgs = S.chats.get(a.chatId);
  return { id: a.id, chatId: a.chatId, categoryId: a.categoryId, title: a.title, isOpen: a.isOpen, unread: msgs.some(m => m.sender && m.sender.id === 1 && !m.read),
    messagesCount: msgs.length, firstMessage: msgs.length ? msgs[0].text : '', starsCount: a.starsCount };
}

// ---- payments
function newSession(c, system) {
  const sid = crypto.randomBytes(8).toString('hex'), base = `${c.base}/backend/checkout/${sid}`;
  const s = { sid, user: c.user.id, system, done: false, checkout: base, result: base + '/result', success: base + '/success', cancel: base + '/cancel' };
  S.sessions.set(sid, s); return s;
}
function completeSession(s) {
  const u = S.users.get(s.user);
  if (!s.done && u) {
    s.done = true;
    const id = nextId('card'), last4 = String(4242 + id).slice(-4);
    u.cards.forEach(x => { x.default = false; });
    u.cards.push({ id, default: true, system: s.system, number: '**** **** **** ' + last4 });
    console.log(`card added for user ${u.id} via ${s.system}`);
  }
  return s.system === 'stripe' ? s.success : s.result;
}
const pay = (u, paymentMethodId) => cardOf(u, paymentMethodId) || fail(404, 'PAYMENT_METHOD_NOT_FOUND', 'Payment method not found');

// ---- promotions
function promoProgress(u, p) { return r2({ RIDE_COUNT: u.finishedRides, DURATION: u.rideMinutes, SPENT_MONEY: u.spent }[p.type] || 0); }
const promoDetails = p => ({ id: p.id, title: p.title, type: p.type, partnerName: p.partnerName, startDate: p.startDate, endDate: p.endDate, city: p.city, description: p.description, imageUrl: p.imageUrl });
function promoJson(u, p) {
  const progress = promoProgress(u, p), got = u.achievements.filter(a => a.promo === p.id);
  return { promo: promoDetails(p), canGetBonus: !got.length && progress >= p.goal && Date.parse(p.endDate) > now(), progress, rules: p.rules, rulesUrl: p.rulesUrl,
    achievements: got.map(a => ({ id: a.id, ruleId: a.ruleId, created: iso(a.created), money: a.money, giftMoney: a.giftMoney, currency: S.seed.currency, promoCode: a.promoCode, subscription: null })) };
}
const promoBy = id => S.seed.promotions.find(p => p.id === Number(id)) || fail(404, 'PROMO_NOT_FOUND', 'Promotion not found');

// ---- files and multipart
function multipart(buf, ct) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(ct || ''), parts = {};
  if (!m) return parts;
  const b = Buffer.from('--' + (m[1] || m[2]).trim());
  for (let i = buf.indexOf(b); i >= 0;) {
    const s = i + b.length, h = buf.indexOf('\r\n\r\n', s), n = h < 0 ? -1 : buf.indexOf(b, h);
    if (n < 0) break;
    const head = buf.slice(s, h).toString(), name = (/name="([^"]*)"/.exec(head) || [])[1];
    if (name) parts[name] = { data: buf.slice(h + 4, n - 2), filename: (/filename="([^"]*)"/.exec(head) || [])[1] };
    i = n;
  }
  return parts;
}
function storeImage(c) {
  const part = multipart(c.raw, c.req.headers['content-type']).image;
  if (!part || !part.data.length) fail(400, 'EMPTY_FILE', 'File is empty');
  const name = `${crypto.randomBytes(6).toString('hex')}-${(part.filename || 'image.jpg').replace(/[^\w.-]/g, '_')}`;
  S.files.set(name, part.data);
  return { id: nextId('image'), name, path: `${c.base}/backend/files/${name}`, originalName: part.filename || null };
}

// ---- socket.io
let nsp;
const emit = (userId, ev, data) => nsp && nsp.to('u' + userId).emit(ev, data);

// ---- routes: [method, path under /backend/, handler, public]
const routes = [];
const R = (method, p, fn, pub) => routes.push([method, new RegExp('^' + p.replace(/:(\w+)/g, '(?<$1>[^/]+)') + '$'), fn, pub]);
const api = (method, p, fn, pub) => R(method, 'api/' + p, fn, pub);

// users
api('POST', 'users/auth/phone', c => {
  const { phone, phoneCode } = c.body || {};
  if (!phone || !phoneCode) fail(400, null, 'phone and phoneCode are required');
  const full = phoneCode + phone, key = full.replace(/\D/g, ''), old = S.sms.get(key), sd = S.seed;
  let code = old && now() - old.sent < sd.smsRequestIntervalInSeconds * 1000 ? old.code : null;
  if (!code) S.sms.set(key, { code: code = String(crypto.randomInt(10 ** sd.smsCodeLength)).padStart(sd.smsCodeLength, '0'), sent: now() });
  console.log(`sms code for ${full}: ${code}`);
  return { smsCodeLength: sd.smsCodeLength, smsExpiredInSeconds: sd.smsExpiredInSeconds, smsRequestIntervalInSeconds: sd.smsRequestIntervalInSeconds };
}, true);
api('POST', 'users/auth/phone/confirm', c => {
  const { phone, phoneCode, code } = c.body || {};
  const key = String(phoneCode) + phone, digits = key.replace(/\D/g, ''), s = S.sms.get(digits);
  if (!s || s.code !== String(code) || now() - s.sent > S.seed.smsExpiredInSeconds * 1000) fail(400, 'INVALID_SMS_CODE', 'Invalid SMS code');
  S.sms.delete(digits);
  let u = [...S.users.values()].find(x => x.digits === digits), registered = false;
  if (!u) {
    registered = true;
    u = { id: nextId('user'), digits, phone, phoneCode: String(phoneCode).replace(/^\+/, ''), inviteCode: crypto.randomBytes(3).toString('hex').toUpperCase(), firstName: null, lastName: null,
      email: null, emailVerified: false, birthday: null, avatarUrl: null, money: 0, giftMoney: 0, autoTopUp: false, cards: [], subs: [], usedCoupons: [],
      eventsRead: new Set(), achievements: [], lastRes: {}, totalDistance: 0, totalCalories: 0, totalCo2: 0, rideMinutes: 0, spent: 0, finishedRides: 0, device: null };
    S.users.set(u.id, u);
  }
  const token = crypto.randomBytes(24).toString('hex');
  S.tokens.set(token, u.id);
  return { registered, token, profile: profileJson(u) };
}, true);
api('GET', 'users/:userId', c => profileJson(ownUser(c)));
api('PATCH', 'users/:userId', c => {
  const u = ownUser(c), b = c.body || {};
  if (!b.firstName || !b.lastName) fail(400, null, 'firstName and lastName are required');
  Object.assign(u, { firstName: b.firstName, lastName: b.lastName, birthday: b.birthday ?? u.birthday });
  if (b.email && b.email !== u.email) Object.assign(u, { email: b.email, emailVerified: false });
  return profileJson(u);
});
api('PUT', 'users/:userId/email', c => {
  const u = ownUser(c), email = (c.body || {}).email;
  if (!email || !/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) fail(400, null, 'Invalid email');
  Object.assign(u, { email, emailVerified: false });
  sendVerification(c, u);
  return profileJson(u);
});
api('POST', 'users/:userId/email/verify', c => {
  const u = ownUser(c);
  if (!u.email) fail(400, null, 'No email to verify');
  sendVerification(c, u);
});
function sendVerification(c, u) {
  const key = crypto.randomBytes(8).toString('hex'), link = `${c.base}/backend/email/verify/${key}`;
  S.emails.set(key, { user: u.id, email: u.email, link });
  console.log(`email verification link for ${u.email}: ${link}`);
}
api('POST', 'users/:userId/avatar', c => { const u = ownUser(c); u.avatarUrl = storeImage(c).path; return profileJson(u); });
api('DELETE', 'users/:userId/avatar', c => { const u = ownUser(c); u.avatarUrl = null; return profileJson(u); });
api('POST', 'users/:userId/coupon', c => {
  const u = ownUser(c), code = String((c.body || {}).code || '').trim().toUpperCase();
  const cp = S.seed.coupons.find(x => x.code === code) || fail(404, 'COUPON_NOT_FOUND', 'Coupon not found');
  if (u.usedCoupons.includes(cp.id)) fail(409, 'COUPON_CODE_ALREADY_USED', 'Coupon already used');
  u.usedCoupons.push(cp.id);
  if (cp.type === 'money') u.money += cp.amount;
  else grantSub(u, S.seed.subscriptions.find(s => s.id === cp.subscriptionId));
  return { id: nextId('coupon'), couponId: cp.id, couponName: cp.name, type: cp.type, amount: cp.amount ?? null, subscriptionId: cp.subscriptionId ?? null };
});
api('POST', 'users/:userId/device/token', c => { ownUser(c).device = c.body; });
api('POST', 'users/:userId/logout', c => { ownUser(c); S.tokens.delete(c.token); });

// bikes
api('GET', 'bikes', c => S.bikes.filter(b => !b.serviceMode && !b.ride && (!b.res || (b.res.user === c.user.id && c.query.get('includeReservedByMe') !== 'false'))).map(bikeMin));
api('GET', 'bikes/:n', c => {
  const q = k => (c.query.get(k) == null || c.query.get(k) === '' ? null : Number(c.query.get(k)));
  return bikeFull(bikeBy(c.params.n), c.user, q('latitude'), q('longitude'));
});
api('POST', 'bikes/:n/beep', c => { const b = bikeBy(c.params.n); if (!b.online) fail(409, 'BIKE_OFFLINE', 'Vehicle is offline'); b.beeps = (b.beeps || 0) + 1; console.log(`beep ${b.number}`); });
api('POST', 'bikes/:n/reserve', c => {
  const u = c.user, b = bikeBy(c.params.n);
  checkVehicle(u, b);
  if (!(b.res && b.res.user === u.id)) {
    if (now() - (u.lastRes[b.number] || -Infinity) < S.seed.reservationCooldownMinutes * 60000) fail(409, 'TOO_FREQUENT_RESERVATION_SAME_BIKE', 'Reserved too recently');
    S.bikes.filter(x => x.res && x.res.user === u.id).forEach(x => releaseReservation(x));
    b.res = { user: u.id, start: now(), end: now() + S.seed.reservationMinutes * 60000 };
    emit(u.id, 'vehicle not available', b.number);
  }
  return bikeFull(b, u);
});
api('DELETE', 'bikes/:n/reserve', c => {
  const b = bikeBy(c.params.n);
  if (!b.res || b.res.user !== c.user.id) fail(409, 'BIKE_NOT_RESERVED', 'Vehicle is not reserved by you');
  releaseReservation(b);
});
api('POST', 'bikes/:n/rent', rent);
const bleRide = c => { const b = bikeBy(c.params.n); return b.ride && b.ride.user === c.user.id ? b.ride : fail(404, 'RIDE_NOT_FOUND', 'No ride on this vehicle'); };
api('POST', 'bikes/:n/ble/unlock', c => { const r = bleRide(c); r.bike.bleUnlocks = (r.bike.bleUnlocks || 0) + 1; if (['unlocking', 'pause_on_lock'].includes(r.status)) { endPause(r); r.status = 'riding'; changed(r); } });
api('POST', 'bikes/:n/ble/lock', c => { const r = need(bleRide(c), 'riding', 'paused'); r.bike.bleLocks = (r.bike.bleLocks || 0) + 1; if (!r.pauseStart) r.pauseStart = now(); r.status = 'pause_on_lock'; changed(r); });

// rides
api('GET', 'rides', c => S.rides.filter(r => r.user === c.user.id && (activeRide(r) || r.status === 'end_not_paid')).map(rideJson));
api('GET', 'rides/history', c => S.rides.filter(r => r.user === c.user.id && r.end).reverse().map(r => {
  const j = rideJson(r); return { id: r.id, startTime: j.startTime, status: r.status, totalRideCost: j.totalRideCost, currency: j.currency, routeImageUrl: '', parkingImageStatus: j.parkingImageStatus };
}));
api('GET', 'rides/history/:rideId', c => rideJson(rideOf(c)));
api('GET', 'rides/:rideId', c => rideJson(rideOf(c)));
api('GET', 'rides/:rideId/penalties', c => { const r = rideOf(c); return S.penalties.filter(p => p.rideId === r.id).map(penaltyJson); });
api('POST', 'rides/pay', c => {
  const b = c.body || {}, card = pay(c.user, b.paymentMethodId);
  const rides = (b.rideIds || []).map(id => rideOf({ ...c, params: { rideId: id } }));
  rides.forEach(r => need(r, 'end_not_paid'));
  return rides.map(r => { r.status = 'paid'; r.payment = { debitGiftAmount: 0, debitBalance: 0, debitCash: r.final.total, totalPauseCost: r.final.pauseCost, unlockPrice: r.final.unlock, subscriptionCost: r.subCost }; console.log(`ride ${r.id} paid with card ${card.id}`); return changed(r); });
});
api('POST', 'rides/:rideId/location', c => {
  const r = need(rideOf(c), 'unlocking', 'riding', 'paused', 'pause_on_lock'), b = c.body || {};
  if (typeof b.latitude !== 'number' || typeof b.longitude !== 'number') fail(400, null, 'latitude and longitude are required');
  moveTo(r, b.latitude, b.longitude);
  return changed(r);
});
api('POST', 'rides/:rideId/start', c => { const r = need(rideOf(c), 'unlocking', 'failed_to_start'); r.status = 'riding'; return changed(r); });
api('POST', 'rides/:rideId/unlock', c => { const r = need(rideOf(c), 'unlocking', 'failed_to_start'); r.status = 'riding'; return changed(r); });
api('POST', 'rides/:rideId/pause', c => { const r = need(rideOf(c), 'riding'); r.pauseStart = now(); r.status = 'paused'; return changed(r); });
api('POST', 'rides/:rideId/resume', c => { const r = need(rideOf(c), 'paused', 'pause_on_lock'); endPause(r); r.status = 'riding'; return changed(r); });
api('POST', 'rides/:rideId/finish', c => endRide(c, need(rideOf(c), 'riding', 'paused', 'pause_on_lock')));
api('POST', 'rides/:rideId/force-stop', c => {
  const r = need(rideOf(c), 'unlocking', 'riding', 'paused', 'pause_on_lock'), b = c.body || {};
  if (typeof b.latitude === 'number' && typeof b.longitude === 'number') moveTo(r, b.latitude, b.longitude);
  r.comment = b.comment;
  return endRide(c, r);
});
api('POST', 'rides/:rideId/cancel', c => {
  const r = need(rideOf(c), 'unlocking', 'failed_to_start');
  Object.assign(r, { status: 'canceled', end: now(), final: { total: 0, pauseCost: 0, unlock: 0, pauseSec: 0, rideSec: 0 } });
  r.bike.ride = null; emit(c.user.id, 'vehicle available', bikeMin(r.bike));
  return changed(r);
});
const live = c => { const r = need(rideOf(c), 'unlocking', 'riding', 'paused', 'pause_on_lock'); if (r.status !== 'riding' && r.status !== 'unlocking') fail(409, 'BIKE_IN_PAUSE', 'Ride is paused'); return r; };
api('PUT', 'rides/:rideId/gear', c => { const r = live(c); r.gear = Number((c.body || {}).gear); return changed(r); });
api('POST', 'rides/:rideId/light', c => { const r = live(c); r.lightsOn = true; return changed(r); });
api('DELETE', 'rides/:rideId/light', c => { const r = live(c); r.lightsOn = false; return changed(r); });
api('POST', 'rides/:rideId/rating', c => { const r = rideOf(c), b = c.body || {}; r.rating = { comment: b.comment, starsCount: b.starsCount }; });
api('POST', 'rides/:rideId/parking-image', c => { const r = rideOf(c); r.parkingImageUrl = storeImage(c).path; return changed(r); });
api('POST', 'rides/:rideId/complaint-rating', c => {
  const id = Number(c.params.rideId), b = c.body || {};
  const a = S.appeals.find(x => x.user === c.user.id && (x.id === id || x.rideId === id));
  if (a) { if (a.starsCount != null) fail(409, 'COMPLAIN_ALREADY_EXIST', 'Already rated'); a.starsCount = b.starsCount; a.isOpen = false; a.ratingComment = b.comment; return; }
  rideOf(c).complaintRating = b;
});

// payment methods
api('GET', 'paymentMethods', c => c.user.cards.map(cardJson));
api('PUT', 'paymentMethods/:id/default', c => { const card = pay(c.user, Number(c.params.id)); c.user.cards.forEach(x => { x.default = x === card; }); return cardJson(card); });
api('DELETE', 'paymentMethods/:id', c => {
  const u = c.user, card = pay(u, Number(c.params.id));
  u.cards = u.cards.filter(x => x !== card);
  if (card.default && u.cards.length) u.cards[0].default = true;
});
api('POST', 'paymentMethods/init/stripe', c => { const s = newSession(c, 'stripe'); return { publicKey: 'pk_test_standin', sessionId: s.sid, successUrl: s.success, cancelUrl: s.cancel }; });
api('GET', 'paymentMethods/init/stripe', c => {
  const u = userByToken(c.query.get('token')) || fail(401, null, 'Unauthorized');
  const s = [...S.sessions.values()].reverse().find(x => x.user === u.id && x.system === 'stripe' && !x.done) || newSession({ ...c, user: u }, 'stripe');
  return { redirect: s.checkout };
}, true);
api('POST', 'paymentMethods/init/fondy', c => { const s = newSession(c, 'fondy'); return { checkoutUrl: s.checkout, resultUrl: s.result }; });
api('POST', 'paymentMethods/init/adyen', c => { const s = newSession(c, 'adyen'); return { url: s.checkout, resultUrl: s.result }; });
api('POST', 'paymentMethods/init/liqpay', c => {
  const s = newSession(c, 'liqpay'), data = Buffer.from(JSON.stringify({ action: 'auth', order_id: s.sid, amount: 1, currency: S.seed.currency })).toString('base64');
  return { checkoutUrl: s.checkout, data, signature: crypto.createHash('sha1').update(data).digest('base64'), resultUrl: s.result };
});
api('POST', 'paymentMethods/init/assist', c => {
  const s = newSession(c, 'assist');
  return { amount: 1, currency: S.seed.currency, paymentBaseUrl: s.checkout, paymentMerchantId: 'standin', redirectFailUrl: s.cancel, redirectSuccessUrl: s.result, tradeId: s.sid, userId: String(c.user.id) };
});

// balance
api('GET', 'balance', c => balanceJson(c.user));
api('GET', 'balance/recharges', () => S.seed.recharges);
api('POST', 'balance/recharge', c => {
  const u = c.user, b = c.body || {};
  pay(u, b.paymentMethodId);
  if (!(b.amount > 0)) fail(400, null, 'amount must be positive');
  const opt = S.seed.recharges.find(x => x.amount === b.amount);
  u.money += b.amount; u.giftMoney += opt ? opt.bonusAmount : 0;
  return balanceJson(u);
});
api('PATCH', 'balance/settings', c => { c.user.autoTopUp = !!(c.body || {}).autoTopUp; return balanceJson(c.user); });

// subscriptions
const activeSubs = u => u.subs.filter(us => us.end > now() && us.used < us.s.rideCountPerInterval);
api('GET', 'subscriptions/active', c => activeSubs(c.user).map(us => subJson(us.s, us)));
api('GET', 'subscriptions', c => S.seed.subscriptions.filter(s => s.type !== 'one_time_ride').map(s => subJson(s, activeSubs(c.user).find(us => us.s === s))));
api('GET', 'subscriptions/options', c => {
  // The app asks with the vehicle's number as vehicleType: its city and type then apply.
  const bike = S.bikes.find(b => b.number === c.query.get('vehicleType'));
  const city = bike ? String(bike.cityId) : c.query.get('cityId'), type = bike ? bike.type : c.query.get('vehicleType');
  const fits = s => (!city || String(s.cityId) === city) && (!type || s.vehicleType === type);
  return [...activeSubs(c.user).filter(us => fits(us.s)).map(us => subJson(us.s, us)),
    ...S.seed.subscriptions.filter(s => s.type === 'one_time_ride' && fits(s)).map(s => subJson(s, null))];
});
api('POST', 'subscriptions/:id/buy', c => {
  const s = S.seed.subscriptions.find(x => x.id === Number(c.params.id)) || fail(404, 'SUBSCRIPTION_NOT_FOUND', 'Subscription not found');
  pay(c.user, (c.body || {}).paymentMethodId);
  if (activeSubs(c.user).some(us => us.s === s)) fail(409, 'NOT_ACCEPTABLE_SUBSCRIPTION', 'Subscription is already active');
  const us = grantSub(c.user, s);
  return subJson(s, us);
});

// penalties
const penaltyBy = c => S.penalties.find(p => p.id === Number(c.params.id)) || fail(404, 'PENALTY_NOT_FOUND', 'Penalty not found');
api('GET', 'penalties', c => S.penalties.filter(p => p.user === c.user.id && p.status === 'pending').map(penaltyJson));
api('POST', 'penalties/:id/pay', c => {
  const p = penaltyBy(c);
  if (p.user !== c.user.id) fail(403, 'NOT_OWN_PENALTY', 'Not your penalty');
  if (p.status === 'paid') fail(409, 'PENALTY_ALREADY_PAID', 'Penalty already paid');
  if (p.status === 'canceled') fail(409, 'PENALTY_CANCELED', 'Penalty canceled');
  pay(c.user, (c.body || {}).paymentMethodId);
  Object.assign(p, { status: 'paid', paidTime: now(), debitCash: p.totalAmount, debitBalance: 0 });
  return penaltyJson(p);
});

// promotions
api('GET', 'promotions', () => S.seed.promotions.map(promoDetails));
api('GET', 'promotions/:id', c => promoJson(c.user, promoBy(c.params.id)));
api('POST', 'promotions/:id/bonus', c => {
  const u = c.user, p = promoBy(c.params.id);
  if (Date.parse(p.endDate) < now()) fail(409, 'PROMO_EXPIRED', 'Promotion has ended');
  if (u.achievements.some(a => a.promo === p.id)) fail(409, 'PROMO_BONUS_ALREADY_RECEIVED', 'Bonus already received');
  if (promoProgress(u, p) < p.goal) fail(409, 'NO_COMPLETED_RULES', 'Promotion rules are not completed yet');
  p.rules.forEach(rule => {
    const a = { id: nextId('achievement'), promo: p.id, ruleId: rule.id, created: now(), money: null, giftMoney: null, promoCode: null };
    if (rule.type === 'MONEY') u.money += (a.money = rule.value);
    if (rule.type === 'GIFT_MONEY') u.giftMoney += (a.giftMoney = rule.value);
    if (rule.type === 'PROMO_PARTNER') a.promoCode = crypto.randomBytes(4).toString('hex').toUpperCase();
    u.achievements.push(a);
  });
  return promoJson(u, p);
});

// complaints (appeals) and chat
api('GET', 'complaints/categories', () => S.seed.reportCategories);
api('GET', 'complaints/rating-categories', () => S.seed.ratingCategories);
api('GET', 'complaints', c => S.appeals.filter(a => a.user === c.user.id).reverse().map(appealJson));
api('POST', 'complaints', c => {
  const b = c.body || {}, u = c.user;
  const cat = S.seed.reportCategories.concat(S.seed.ratingCategories, S.seed.supportCategories).find(x => x.id === b.categoryId) || fail(404, 'CATEGORY_NOT_FOUND', 'Category not found');
  if (cat.types && cat.types.length) {
    if (b.typeId == null) fail(400, 'TYPE_ID_MISSED', 'Choose a type');
    if (!cat.types.some(t => t.id === b.typeId)) fail(404, 'CATEGORY_TYPE_NOT_FOUND', 'Type not found');
  }
  if (cat.addressRequired && !b.address) fail(400, 'ADDRESS_MISSED', 'Address is required');
  if (cat.bikeNumberRequired && !b.number) fail(400, 'BIKE_NUMBER_MISSED', 'Vehicle number is required');
  if (cat.descriptionRequired && !b.description) fail(400, 'DESCRIPTION_MISSED', 'Description is required');
  if (cat.photoRequired && !(b.imageIds || []).length) fail(400, 'IMAGE_MISSED', 'A photo is required');
  if (b.rideId != null && S.appeals.some(a => a.user === u.id && a.isOpen && a.rideId === b.rideId && a.categoryId === cat.id)) fail(409, 'COMPLAIN_ALREADY_EXIST', 'Complaint already exists');
  const a = { id: nextId('appeal'), chatId: nextId('chat'), user: u.id, categoryId: cat.id, title: cat.name, isOpen: true, rideId: b.rideId ?? null, starsCount: null, report: b };
  S.appeals.push(a); S.chats.set(a.chatId, []);
  userSays(u, a.chatId, b.description || cat.name);
  return appealJson(a);
});
const chatOf = c => {
  const id = Number(c.params.chatId);
  if (!S.appeals.some(a => a.chatId === id && a.user === c.user.id)) fail(404, null, 'Chat not found');
  return id;
};
api('GET', 'chats/:chatId/messages', c => S.chats.get(chatOf(c)).map(msgJson));
api('POST', 'chats/:chatId/messages', c => {
  const id = chatOf(c), b = c.body || {};
  if (!b.text) fail(400, null, 'text is required');
  return msgJson(userSays(c.user, id, b.text, b.type));
});
api('POST', 'chats/:chatId/messages/:messageId/read', c => {
  const mid = Number(c.params.messageId);
  S.chats.get(chatOf(c)).forEach(m => { if (m.id <= mid && m.sender && m.sender.id !== c.user.id) m.read = true; });
});

// content
const areaJson = a => ({ radius: null, address: null, parkingBonus: null, ...a, definitionType: a.orbit,
  vehicleCount: S.bikes.filter(b => !b.serviceMode && !b.ride && !b.res && b.lat != null && inArea(pt(b.lat, b.lng), a)).length });
api('GET', 'areas/city', () => S.seed.cityAreas.map(areaJson));
api('GET', 'areas/region', () => S.seed.regionAreas.map(areaJson));
api('GET', 'banners', () => S.seed.banners);
api('GET', 'countries', () => S.seed.countries, true);
api('GET', 'faq', () => S.seed.faq, true);
api('GET', 'events', c => S.seed.events.map(e => ({ ...e, read: c.user.eventsRead.has(e.id) })));
api('POST', 'events/:id/seen', c => {
  const e = S.seed.events.find(x => x.id === Number(c.params.id)) || fail(404, null, 'Event not found');
  c.user.eventsRead.add(e.id);
});
api('POST', 'images', c => storeImage(c));

// pages outside the API: card checkout, files, email verification
const page = text => ({ html: `<!doctype html><html><body><p>${text}</p></body></html>` });
R('(GET|POST)', 'checkout/:sid', c => ({ redirect: completeSession(S.sessions.get(c.params.sid) || fail(404, null, 'Unknown checkout')) }), true);
R('GET', 'checkout/:sid/:result', c => page(c.params.result === 'cancel' ? 'Payment canceled' : 'Card added'), true);
R('GET', 'files/:name', c => ({ file: S.files.get(c.params.name) || fail(404, null, 'File not found') }), true);
R('GET', 'email/verify/:key', c => {
  const v = S.emails.get(c.params.key) || fail(404, null, 'Unknown link'), u = S.users.get(v.user);
  if (u.email === v.email) u.emailVerified = true;
  return page('Email confirmed');
}, true);

// test hooks
R('GET', 'test/sms', c => {
  const s = S.sms.get(String(c.query.get('phone') || '').replace(/\D/g, '')) || fail(404, null, 'No code sent to this phone');
  return { phone: c.query.get('phone'), code: s.code };
}, true);
R('GET', 'test/email', c => {
  const v = [...S.emails.values()].reverse().find(x => x.email === c.query.get('email')) || fail(404, null, 'No email sent');
  return { email: v.email, link: v.link };
}, true);
R('GET', 'test/beeps', c => ({ beeps: bikeBy(c.query.get('number')).beeps || 0 }), true);
R('GET', 'test/ble', c => { const b = bikeBy(c.query.get('number')); return { unlocks: b.bleUnlocks || 0, locks: b.bleLocks || 0 }; }, true);
R('(GET|POST)', 'test/offline', c => { const b = bikeBy(c.query.get('number')); b.online = false; if (b.ride) changed(b.ride); return {}; }, true);
R('(GET|POST)', 'test/clock', c => { offset += Number(c.query.get('advance') || 0) * 1000; sweep(); return { now: iso(now()) }; }, true);
R('(GET|POST)', 'test/reset', () => { reset(); offset = 0; return {}; }, true);

// expired reservations are released once a second (and at each clock advance)
function sweep() { S.bikes.forEach(b => { if (b.res && b.res.end <= now()) releaseReservation(b, true); }); }

function handle(req, res) {
  const chunks = []; let size = 0;
  req.on('data', d => { size += d.length; if (size <= 10 * 1024 * 1024) chunks.push(d); });
  req.on('end', () => {
    const url = new URL(req.url, 'http://x'), send = (status, body, type) => {
      res.writeHead(status, { 'Content-Type': type || 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(body) }); res.end(body);
    };
    try {
      if (!url.pathname.startsWith('/backend/')) fail(404, null, 'Not found');
      const p = url.pathname.slice('/backend/'.length).replace(/\/$/, '');
      let route, params, methodSeen = false;
      for (const [m, re, fn, pub] of routes) {
        const match = re.exec(p);
        if (!match) continue;
        methodSeen = true;
        if (new RegExp('^' + m + '$').test(req.method)) { route = [fn, pub]; params = match.groups || {}; break; }
      }
      if (!route) fail(methodSeen ? 405 : 404, null, methodSeen ? 'Method not allowed' : 'Not found');
      const raw = Buffer.concat(chunks), auth = req.headers.authorization;
      const c = { req, raw, params, query: url.searchParams, base: 'http://' + (req.headers.host || '127.0.0.1'), token: auth && auth.replace(/^Bearer\s+/i, '').trim() };
      if (size > 10 * 1024 * 1024) fail(413, 'MAX_UPLOAD_SIZE_EXCEEDED', 'File is too large');
      if (/json/.test(req.headers['content-type'] || '') && raw.length) {
        try { c.body = JSON.parse(raw.toString('utf8')); } catch (e) { fail(400, null, 'Malformed JSON'); }
      }
      c.user = userByToken(auth);
      if (!route[1] && !c.user) fail(401, null, 'Unauthorized');
      const out = route[0](c);
      if (out === undefined) return send(200, '');
      if (out && out.redirect) { res.writeHead(302, { Location: out.redirect, 'Content-Length': 0 }); return res.end(); }
      if (out && out.html) return send(200, out.html, 'text/html; charset=utf-8');
      if (out && out.file) { res.writeHead(200, { 'Content-Type': 'image/jpeg', 'Content-Length': out.file.length }); return res.end(out.file); }
      send(200, JSON.stringify(out));
    } catch (e) {
      if (!(e instanceof ApiError)) { console.error(e); e = new ApiError(500, null, 'Internal error'); }
      if (e.status >= 400) console.log(`${req.method} ${req.url} -> ${e.status} ${e.reasonCode || e.message}`);
      send(e.status, JSON.stringify({ apierror: errorModel(e) }));
    }
  });
}

reset();
const argv = process.argv, pi = argv.indexOf('--port');
const port = Number(pi > 0 ? argv[pi + 1] : process.env.PORT || 0);
const server = http.createServer(handle);
nsp = new Server(server, { cors: { origin: '*' } }).of('/app');
nsp.use((socket, next) => {
  const u = userByToken(socket.handshake.query.token);
  if (!u) return next(new Error('unauthorized'));
  socket.join('u' + u.id); next();
});
setInterval(sweep, 1000).unref();
server.listen(port, '127.0.0.1', () => console.log(`listening on ${server.address().port}`));
