#!/usr/bin/env python3
# Stand-in for the shop server, which can't be had here (../shared/API.md is its contract). It keeps
# the data file's shop and the cart in memory and computes every answer from them.
# Usage: python3 stubs/shop_server.py [DATA_FILE] [PORT]   (defaults: stubs/shop.json, 8765)
import json, os, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), 'shop.json')
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 8765
with open(DATA) as f:
    shop = json.load(f)
products = {p['product_id']: p for p in shop['products']}
state = {'cart': [], 'coupon': None, 'reward': 0, 'delivery': None, 'order': 0, 'key': 0}


class Refused(Exception):
    pass


def money(value):
    return '$%.2f' % value


def url(name):
    return 'http://localhost:%d/image/%s' % (PORT, name)


def show(p, related=True):
    out = dict(p, price=money(p['price']), special='', discount='', save='', image=url(p['image']),
               images=[dict(thumb=url(i), popup=url(i), image=url(i)) for i in p.get('images', [])],
               related=[show(products[r], False) for r in p.get('related', [])] if related else [])
    if p.get('special'):
        out.update(special=money(p['special']), save='Save ' + money(p['price'] - p['special']),
                   discount='%d%% off' % round(100 - 100 * p['special'] / p['price']))
    return out


def product(query):
    if query.get('id') not in products:
        raise Refused('No such product')
    return products[query['id']]


def add(body):
    p = products.get(str(body.get('product_id')))
    if not p:
        raise Refused('No such product')
    option = body.get('option') or {}
    for o in p.get('options', []):
        if o['required'] and not option.get(o['product_option_id']):
            raise Refused(o['name'] + ' is required')
    state['key'] += 1
    state['cart'].append(dict(key=str(state['key']), product_id=p['product_id'],
                              quantity=int(body.get('quantity') or 1), option=option))
    return {}


def line(key):
    for l in state['cart']:
        if l['key'] == key:
            return l
    raise Refused('No such cart line')


def edit(body):
    l = line(str(body.get('key')))
    l['quantity'] = int(body.get('quantity'))
    if l['quantity'] < 1:
        state['cart'].remove(l)
    return {}


def cart():
    lines, totals, total = [], [], 0
    for l in state['cart']:
        p = products[l['product_id']]
        price = (p.get('special') or p['price']) * l['quantity']
        total += price
        lines.append(dict(show(p, False), key=l['key'], quantity=str(l['quantity']), total=money(price)))
    totals.append(dict(title='Sub-Total', text=money(total)))
    coupon = next((c for c in shop['coupons'] if c['code'] == state['coupon']), None)
    if coupon:
        totals.append(dict(title='Coupon (%s)' % coupon['code'], text=money(-coupon['discount'])))
        total -= coupon['discount']
    if state['reward']:
        totals.append(dict(title='Reward points (%d)' % state['reward'], text=money(-state['reward'])))
        total -= state['reward']
    if state['delivery']:
        totals.append(dict(title=state['delivery']['title'], text=money(state['delivery']['cost'])))
        total += state['delivery']['cost']
    totals.append(dict(title='Total', text=money(total)))
    return dict(products=lines, totals=totals, total=money(total), coupon=state['coupon'],
                coupons=[dict(code=c['code'], name=c['name']) for c in shop['coupons']],
                reward=state['reward'], points=shop['points'],
                config_customer_price=shop['settings']['config_customer_price'])


def set_coupon(body):
    if not any(c['code'] == body.get('coupon') for c in shop['coupons']):
        raise Refused('This coupon is not valid')
    state['coupon'] = body['coupon']
    return {}


def set_reward(body):
    points = str(body.get('reward'))
    if not points.isdigit() or int(points) < 1:
        raise Refused('Enter a whole number of points')
    if int(points) > shop['points']:
        raise Refused('You have only %d points' % shop['points'])
    state['reward'] = int(points)
    return {}


def area(pincode):
    if pincode not in shop['pincodes']:
        raise Refused('We do not deliver to %s yet' % pincode)
    return shop['pincodes'][pincode]


def delivery(query):
    a = area(query.get('pincode'))
    return dict(methods=[dict(code=m['code'], title=m['title']) for m in a['methods']],
                dates=a['dates'], slots=a['slots'])


def set_delivery(body):
    a = area(body.get('pincode'))
    method = next((m for m in a['methods'] if m['code'] == body.get('method')), None)
    if not method or body.get('date') not in a['dates'] or body.get('slot') not in a['slots']:
        raise Refused('Choose a delivery method, a date and a slot')
    state['delivery'] = dict(method, date=body['date'], slot=body['slot'])
    return {}


def wishlist(query, on):
    product(query)['wishlist'] = on
    return {}


def order():
    if not state['cart']:
        raise Refused('Your cart is empty')
    for l in state['cart']:
        if products[l['product_id']]['stock'] == 'false':
            raise Refused(products[l['product_id']]['name'] + ' is out of stock')
    if not state['delivery']:
        raise Refused('Choose a delivery first')
    state['order'] += 1
    state.update(cart=[], coupon=None, reward=0, delivery=None)
    return dict(order_id=state['order'])


def png(name):
    r, g, b = zlib.crc32(name.encode()).to_bytes(4, 'big')[:3]
    rows = (b'\0' + bytes((r, g, b)) * 32) * 32

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 32, 32, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


ROUTES = {
    ('GET', 'product'): lambda q, b: dict(product=show(product(q))),
    ('GET', 'products'): lambda q, b: dict(products=[show(p, False) for p in shop['products']]),
    ('GET', 'cart'): lambda q, b: cart(),
    ('POST', 'cart'): lambda q, b: add(b),
    ('PUT', 'cart'): lambda q, b: edit(b),
    ('DELETE', 'cart'): lambda q, b: state['cart'].remove(line(q.get('key'))) or {},
    ('POST', 'coupon'): lambda q, b: set_coupon(b),
    ('DELETE', 'coupon'): lambda q, b: state.update(coupon=None) or {},
    ('POST', 'reward'): lambda q, b: set_reward(b),
    ('DELETE', 'reward'): lambda q, b: state.update(reward=0) or {},
    ('GET', 'delivery'): lambda q, b: delivery(q),
    ('POST', 'delivery'): lambda q, b: set_delivery(b),
    ('POST', 'wishlist'): lambda q, b: wishlist(q, True),
    ('DELETE', 'wishlist'): lambda q, b: wishlist(q, False),
    ('POST', 'order'): lambda q, b: order(),
}


class Handler(BaseHTTPRequestHandler):
    def handle_one(self):
        parts = urlsplit(self.path)
        path = unquote(parts.path).strip('/')
        if self.command == 'GET' and path.startswith('image/'):
            return self.send('image/png', png(path[6:]))
        query = {k: v[0] for k, v in parse_qs(parts.query).items()}
        size = int(self.headers.get('Content-Length') or 0)
        body = json.loads(self.rfile.read(size) or '{}')
        route = ROUTES.get((self.command, path))
        try:
            answer = dict(route(query, body), success=True) if route else dict(success=False, error='No such request')
        except (Refused, ValueError) as e:
            answer = dict(success=False, error=str(e))
        self.send('application/json', json.dumps(answer).encode())

    def send(self, kind, data):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = handle_one


for first in shop['cart']:
    add(first)
server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
print('shop stand-in on http://localhost:%d/' % PORT, flush=True)
server.serve_forever()
