#!/usr/bin/env python3
"""Stand-in for the course server and the video host's API, for trying the app on this machine.

Usage: python3 stubs/server/server.py DATA.json [PORT]   (listens on 127.0.0.1, port 8000 by default)

DATA.json: {"token": "...", "courses": {"<id>": {"units": [{"unitName": "...", "videos": [{"title": "...",
"renditions": [{"rendition": "720p", "link": "..."}]}]}], "documents": [{"title": "...", "url": "..."}]}}}

POST /course/<id>/videos    -> {msg, data: [{unitName, videos: [{title, url}]}], token}; each url is /video/<id>/<unit>/<video>
GET  /course/<id>/document  -> {msg, data: [{title, url}]}
GET  /video/<id>/<unit>/<video> with "Authorization: Bearer <token>" -> {files: [{rendition, link}]}; another token: 401
An unknown course gets msg.status 0 and a message.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(sys.argv[1]))


def status(code, message):
    return {"status": code, "message": message, "run_status": code}


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        payload = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def course(self, kind):
        parts = self.path.strip("/").split("/")
        if len(parts) == 3 and parts[0] == "course" and parts[2] == kind:
            return parts[1], DATA["courses"].get(parts[1])
        return None, None

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length", 0)))
        course_id, course = self.course("videos")
        if course_id is None:
            return self.answer(404, {"msg": status(0, "Not found")})
        if course is None:
            return self.answer(200, {"msg": status(0, "Course %s not found" % course_id), "data": [], "token": ""})
        base = "http://%s/video/%s" % (self.headers["Host"], course_id)
        units = [{"unitName": unit["unitName"],
                  "videos": [{"title": video["title"], "url": "%s/%d/%d" % (base, u, v)}
                             for v, video in enumerate(unit["videos"])]}
                 for u, unit in enumerate(course["units"])]
        self.answer(200, {"msg": status(1, "ok"), "data": units, "token": DATA["token"]})

    def do_GET(self):
        parts = self.path.strip("/").split("/")
        if len(parts) == 4 and parts[0] == "video":
            if self.headers.get("Authorization") != "Bearer " + DATA["token"]:
                return self.answer(401, {"error": "unauthorized"})
            try:
                video = DATA["courses"][parts[1]]["units"][int(parts[2])]["videos"][int(parts[3])]
            except (KeyError, IndexError, ValueError):
                return self.answer(404, {"error": "no such video"})
            return self.answer(200, {"files": video["renditions"]})
        course_id, course = self.course("document")
        if course_id is None:
            return self.answer(404, {"msg": status(0, "Not found")})
        if course is None:
            return self.answer(200, {"msg": status(0, "Course %s not found" % course_id), "data": []})
        self.answer(200, {"msg": status(1, "ok"), "data": course.get("documents", [])})


if __name__ == "__main__":
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 8000
    print("Serving %s on http://127.0.0.1:%d" % (sys.argv[1], port))
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
